// Stands in for Minecraft's vanilla items.
package net.minecraft.init;

import net.minecraft.item.Item;

/**
 * Built here, whereas Minecraft looks these up in its item registry.
 */
public class Items {
    public static final Item field_151114_aO = new Item().setRegistryName("minecraft", "glowstone_dust");
    public static final Item field_151137_ax = new Item().setRegistryName("minecraft", "redstone");
}
