// Stands in for Minecraft's creative inventory tabs.
package net.minecraft.creativetab;

/**
 * Carries no label, unlike Minecraft's tabs.
 */
public class CreativeTabs {
    public static final CreativeTabs field_78030_b = new CreativeTabs();
    public static final CreativeTabs field_78039_h = new CreativeTabs();
    public static final CreativeTabs field_78026_f = new CreativeTabs();
    public static final CreativeTabs field_78038_k = new CreativeTabs();
}
