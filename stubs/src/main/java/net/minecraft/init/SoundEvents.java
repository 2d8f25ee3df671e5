// Stands in for Minecraft's vanilla sounds.
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187802_ec = new SoundEvent();
}
