// Stands in for Minecraft's potion effect kind: its max-health modifiers, tick effect and icons.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    /** Amounts per level by modifier id; max health is the only attribute this stand-in has. */
    public final Map<String, Double> maxHealthModifiers = new HashMap<>();

    public Potion(boolean isBadEffect, int liquidColor) {
    }

    public Potion func_76390_b(String name) {
        return this;
    }

    public Potion func_111184_a(IAttribute attribute, String uuid, double amount, int operation) {
        maxHealthModifiers.put(uuid, amount);
        return this;
    }

    public boolean func_76400_d() {
        return true;
    }

    public void func_76394_a(EntityLivingBase entity, int amplifier) {
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }

    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {
    }

    public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha) {
    }
}
