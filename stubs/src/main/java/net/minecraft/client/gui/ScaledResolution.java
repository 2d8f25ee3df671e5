// Stands in for Minecraft's scaled screen size.
package net.minecraft.client.gui;

public class ScaledResolution {
    private final int width, height;

    /**
     * Takes the size Minecraft would compute.
     */
    public ScaledResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int func_78326_a() {
        return width;
    }

    public int func_78328_b() {
        return height;
    }
}
