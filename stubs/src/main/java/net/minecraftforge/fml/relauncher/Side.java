// Stands in for Forge's physical sides.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
