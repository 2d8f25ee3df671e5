// Stands in for Minecraft's vanilla potion types.
package net.minecraft.init;

import net.minecraft.potion.PotionType;

public class PotionTypes {
    public static final PotionType field_185232_d = new PotionType("thick").setRegistryName("minecraft", "thick");
}
