package com.galrodor.lifefruits.item;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Activated Star — the brewing ingredient for Starfruit potions.
 *
 * Stacks to 64. Has enchantment glint as a visual identity cue.
 */
public class ItemActivatedStar extends Item {

    public ItemActivatedStar() {
        setRegistryName("lifefruits", "activated_star");
        func_77655_b("lifefruits.activated_star");
        func_77637_a(CreativeTabs.field_78038_k);
        func_77625_d(64);
    }

    /** Give the item a constant enchantment glint. */
    @Override
    public boolean func_77636_d(ItemStack stack) {
        // Returns true regardless of the stack, so every Activated Star glints even without
        // enchantments.
        return true;
    }

    /**
     * Client-only, since the server never builds tooltips.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
        tooltip.add(TextFormatting.GRAY + "Brewing ingredient for Starfruit potions");
    }
}
