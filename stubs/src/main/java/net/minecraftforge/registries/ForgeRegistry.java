// Stands in for Forge's registry: keeps entries by registry name and logs each one.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private static final Logger LOGGER = LogManager.getLogger("registry");

    private final String name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(String name) {
        this.name = name;
    }

    @Override
    public void register(V value) {
        // A repeated name overwrites the earlier entry, whereas Forge rejects duplicate and null
        // names.
        entries.put(value.getRegistryName(), value);
        LOGGER.info("Registered {} {}", name, value.getRegistryName());
    }

    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }
}
