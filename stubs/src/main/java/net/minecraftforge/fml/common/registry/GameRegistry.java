// Stands in for Forge's world generator registration.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
    public static final List<IWorldGenerator> worldGenerators = new ArrayList<>();

    public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
        // The weight is ignored, whereas Forge orders generators by it.
        worldGenerators.add(generator);
    }
}
