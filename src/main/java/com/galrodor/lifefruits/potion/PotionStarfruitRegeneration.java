/*
 * Defines a beneficial potion with no attribute modifiers whose periodic tick adds 1.0 health to
 * entities below their maximum. The period halves with each amplifier level, and like the boosts
 * it draws the ACTIVATED_STAR item as its icon.
 */
package com.galrodor.lifefruits.potion;

import com.galrodor.lifefruits.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Regeneration effect that heals 1 HP per tick interval.
 */
public class PotionStarfruitRegeneration extends Potion {

    public PotionStarfruitRegeneration() {
        // isBadEffect=false, liquidColor=golden 0xFFE680
        super(false, 0xFFE680);
        setRegistryName("lifefruits", "starfruit_regeneration");
        func_76390_b("potion.lifefruits.starfruit_regeneration");
    }

    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        // At full health the tick does nothing.
        if (entity.func_110143_aJ() < entity.func_110138_aP()) {
            entity.func_70691_i(1.0f);
        }
    }

    /** Heals every (50 >> amplifier) ticks. */
    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Amplifier 0 gives 50 ticks, 1 gives 25, 2 gives 12, 5 gives 1; from 6 the shift yields
        // 0. Java uses only the low five bits of the shift count, so amplifier 32 gives 50 again.
        int interval = 50 >> amplifier;
        // The interval <= 0 test makes it fire every tick instead of dividing by zero; otherwise
        // healing lands whenever the remaining duration is a multiple of interval.
        return interval <= 0 || duration % interval == 0;
    }

    @Override
    public boolean func_76400_d() {
        return false; // no vanilla icon; the item is drawn instead
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {
        mc.func_175599_af().func_175042_a(
                new ItemStack(ModItems.ACTIVATED_STAR), x + 6, y + 7);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha) {
        mc.func_175599_af().func_175042_a(
                new ItemStack(ModItems.ACTIVATED_STAR), x + 3, y + 3);
    }
}
