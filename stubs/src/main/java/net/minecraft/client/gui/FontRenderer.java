// Stands in for Minecraft's font renderer: 6 px a character; keeps what it draws.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** "text at x,y #RRGGBB" for each string drawn. */
    public final List<String> drawn = new ArrayList<>();

    public int func_78256_a(String text) {
        return text.length() * 6;
    }

    public int func_175063_a(String text, float x, float y, int color) {
        drawn.add(String.format("%s at %d,%d #%06X", text, (int) x, (int) y, color));
        return (int) x + func_78256_a(text);
    }
}
