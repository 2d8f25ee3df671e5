/*
 * Defines a beneficial potion whose single attribute modifier, identified by a fixed UUID, adds
 * 12.0 with operation 0 while active. Its icon is drawn as the ACTIVATED_STAR item instead of a
 * sprite.
 */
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
 * Potion effect that adds 12 max health while active.
 * Its icon is the Activated Star item.
 */
public class PotionStarfruitBoost extends Potion {

    /**
     * Kept constant so the modifier added when the effect starts matches the one removed when it
     * ends; it differs from the Life Fruit boost's UUID so both effects can apply together.
     */
    private static final String MODIFIER_UUID = "43c46f5c-b929-4f2d-9d32-0c0970a5f7a4";

    public PotionStarfruitBoost() {
        // isBadEffect=false, liquidColor=golden 0xFFD34D
        super(false, 0xFFD34D);
        setRegistryName("lifefruits", "starfruit_boost");
        func_76390_b("potion.lifefruits.starfruit_boost");
        // Operation 0 adds the amount flat; vanilla potions scale it by amplifier + 1, so level II
        // gives 24.0.
        func_111184_a(
                SharedMonsterAttributes.field_111267_a, MODIFIER_UUID, 12.0D, 0);
    }

    @Override
    public boolean func_76400_d() {
        return false; // no vanilla icon; the item is drawn instead
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {
        // The inventory offset (6, 7) differs from the HUD offset (3, 3) because each panel frames
        // the icon differently.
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
