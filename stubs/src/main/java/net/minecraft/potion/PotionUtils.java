// Stands in for Minecraft's potion stack helpers.
package net.minecraft.potion;

import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PotionUtils {
    public static List<PotionEffect> func_185189_a(ItemStack stack) {
        return stack.potion == null ? Collections.<PotionEffect>emptyList() : stack.potion.effects;
    }
}
