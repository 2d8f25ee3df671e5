// Stands in for Minecraft's block materials.
package net.minecraft.block.material;

public class Material {
    public static final Material AIR = new Material();
    public static final Material field_151576_e = new Material();
}
