// Stands in for Minecraft's chat colour codes.
package net.minecraft.util.text;

public enum TextFormatting {
    GREEN('a'), GRAY('7'), RED('c'), GOLD('6'), YELLOW('e');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
