// Stands in for Minecraft's named registry, backed by the Forge registry.
package net.minecraft.util.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegistryNamespaced<K extends ResourceLocation, V extends IForgeRegistryEntry<V>> {
    private final IForgeRegistry<V> registry;

    public RegistryNamespaced(IForgeRegistry<V> registry) {
        this.registry = registry;
    }

    public V func_82594_a(K key) {
        return registry.getValue(key);
    }
}
