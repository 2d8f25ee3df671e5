// Stands in for Minecraft's item renderer: keeps what it draws.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class RenderItem {
    /** "registry name at x,y" for each item drawn. */
    public final List<String> drawn = new ArrayList<>();

    public void func_175042_a(ItemStack stack, int x, int y) {
        drawn.add(stack.item.getRegistryName() + " at " + x + "," + y);
    }
}
