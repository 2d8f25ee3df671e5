package com.galrodor.lifefruits.world;

import com.galrodor.lifefruits.init.ModBlocks;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * Places small veins of Life Fruit Ore in the stone of each generated chunk.
 */
public class WorldGenLifeFruitOre implements IWorldGenerator {

    private static final int VEINS_PER_CHUNK = 2;
    private static final int VEIN_SIZE       = 4;  // ore blocks per vein at most
    private static final int MIN_Y           = 8;
    private static final int MAX_Y           = 31;

    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world,
                         IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        // The vein generator replaces stone only, so air, water and other ores are left alone.
        WorldGenMinable vein = new WorldGenMinable(ModBlocks.LIFE_FRUIT_ORE.func_176223_P(), VEIN_SIZE);
        for (int i = 0; i < VEINS_PER_CHUNK; i++) {
            BlockPos pos = new BlockPos(
                    chunkX * 16 + random.nextInt(16),
                    MIN_Y + random.nextInt(MAX_Y - MIN_Y + 1),
                    chunkZ * 16 + random.nextInt(16));
            vein.func_180709_b(world, random, pos);
        }
    }
}
