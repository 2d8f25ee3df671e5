// Stands in for Minecraft's crafting recipe: a 3x3 grid of items, row by row, gives a stack or null.
package net.minecraft.item.crafting;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe> {
    ItemStack craft(Item... grid);
}
