// Stands in for Minecraft's vanilla potion effects.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    public static final Potion field_180152_w = new Potion(false, 0xF87D23).setRegistryName("minecraft", "health_boost");
}
