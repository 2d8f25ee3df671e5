// Stands in for Minecraft's sound.
package net.minecraft.util;

public class SoundEvent {
}
