// Stands in for Minecraft's living entity: health kept within max health, potion effects, held items.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    /** Max-health modifiers by id, added to the base 20. */
    public final Map<String, Double> maxHealthModifiers = new HashMap<>();
    private final Map<Potion, PotionEffect> effects = new HashMap<>();
    private final Map<EnumHand, ItemStack> held = new EnumMap<>(EnumHand.class);
    private float health = 20.0f;

    public EntityLivingBase(World world) {
        super(world);
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        double max = 20.0;
        // Only additive modifiers exist here.
        for (double modifier : maxHealthModifiers.values()) max += modifier;
        return (float) max;
    }

    public void func_70606_j(float value) {
        health = MathHelper.func_76131_a(value, 0.0f, func_110138_aP());
    }

    /**
     * Unlike Minecraft, this also heals an entity at zero health.
     */
    public void func_70691_i(float amount) {
        func_70606_j(health + amount);
    }

    /**
     * Replaces any effect of the same potion outright, whereas Minecraft merges the two.
     */
    public void addPotionEffect(PotionEffect effect) {
        func_184589_d(effect.potion);
        effects.put(effect.potion, effect);
        for (Map.Entry<String, Double> modifier : effect.potion.maxHealthModifiers.entrySet())
            maxHealthModifiers.put(modifier.getKey(), modifier.getValue() * (effect.amplifier + 1));
    }

    public boolean func_70644_a(Potion potion) {
        return effects.containsKey(potion);
    }

    public void func_184589_d(Potion potion) {
        if (effects.remove(potion) == null) return;
        maxHealthModifiers.keySet().removeAll(potion.maxHealthModifiers.keySet());
        func_70606_j(health);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return held.get(hand);
    }

    public void setHeldItem(EnumHand hand, ItemStack stack) {
        held.put(hand, stack);
    }
}
