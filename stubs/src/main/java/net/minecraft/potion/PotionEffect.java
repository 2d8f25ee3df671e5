// Stands in for Minecraft's active potion effect.
package net.minecraft.potion;

public class PotionEffect {
    public final Potion potion;
    public final int amplifier;

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this.potion = potion;
        this.amplifier = amplifier;
    }

    public Potion func_188419_a() {
        return potion;
    }
}
