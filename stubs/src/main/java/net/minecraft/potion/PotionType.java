// Stands in for Minecraft's brewable potion type.
package net.minecraft.potion;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class PotionType extends IForgeRegistryEntry.Impl<PotionType> {
    public final List<PotionEffect> effects;

    /**
     * The name is not kept here.
     */
    public PotionType(String name, PotionEffect... effects) {
        this.effects = Arrays.asList(effects);
    }
}
