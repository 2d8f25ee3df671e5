// Stands in for Minecraft's screen.
package net.minecraft.client.gui;

public class GuiScreen {
    public void func_146281_b() {
    }
}
