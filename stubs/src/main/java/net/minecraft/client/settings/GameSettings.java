// Stands in for Minecraft's client settings.
package net.minecraft.client.settings;

public class GameSettings {
    public boolean field_74330_P;
}
