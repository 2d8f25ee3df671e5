package com.galrodor.lifefruits.potion;

import com.galrodor.lifefruits.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Potion effect that adds 6 max health while active.
 * Its icon is the Life Fruit item.
 */
public class PotionLifefruitBoost extends Potion {

    /**
     * Fixed id for the max-health modifier; must stay distinct from PotionStarfruitBoost's so the
     * two boosts' modifiers are kept apart.
     */
    private static final String MODIFIER_UUID = "a2b3c4d5-e6f7-8901-2345-67890abcdef1";

    public PotionLifefruitBoost() {
        super(false, 0x44AA44); // green tint matching Life Fruit colour scheme
        setRegistryName("lifefruits", "lifefruit_boost");
        func_76390_b("potion.lifefruits.lifefruit_boost");
        // Operation 0 adds the amount flat: 6 HP, three hearts.
        func_111184_a(
                SharedMonsterAttributes.field_111267_a, MODIFIER_UUID, 6.0D, 0);
    }

    // No vanilla icon; the item is drawn instead.
    @Override
    public boolean func_76400_d() {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {
        // Draws the Life Fruit as the icon since the vanilla one is turned off; inventory and HUD
        // boxes use different offsets.
        mc.func_175599_af().func_175042_a(
                new ItemStack(ModItems.LIFE_FRUIT), x + 6, y + 7);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha) {
        mc.func_175599_af().func_175042_a(
                new ItemStack(ModItems.LIFE_FRUIT), x + 3, y + 3);
    }
}
