// Stands in for Minecraft's entity attribute.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
}
