// Stands in for Forge's shaped recipe: matches a 3x3 grid against its rows and keys.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private final ItemStack output;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Item> keys = new HashMap<>();

    public ShapedOreRecipe(ResourceLocation group, ItemStack result, Object... recipe) {
        output = result;
        int i = 0;
        while (recipe[i] instanceof String) rows.add((String) recipe[i++]);
        for (; i + 1 < recipe.length; i += 2) keys.put((Character) recipe[i], (Item) recipe[i + 1]);
    }

    @Override
    public ItemStack craft(Item... grid) {
        // Checks only the top-left placement, unmirrored, whereas Forge tries every offset and the
        // mirror image and also accepts ore names as keys.
        for (int slot = 0; slot < 9; slot++) {
            int row = slot / 3, column = slot % 3;
            Item wanted = row < rows.size() && column < rows.get(row).length() ? keys.get(rows.get(row).charAt(column)) : null;
            if (grid[slot] != wanted) return null;
        }
        return new ItemStack(output.item, output.count);
    }
}
