// Stands in for Minecraft's ore vein generator: up to its size of blocks around a position, replacing stone only.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenMinable {
    private final IBlockState ore;
    private final int size;

    public WorldGenMinable(IBlockState ore, int size) {
        this.ore = ore;
        this.size = size;
    }

    public boolean func_180709_b(World world, Random rand, BlockPos pos) {
        for (int i = 0; i < size; i++) {
            BlockPos at = new BlockPos(pos.x + rand.nextInt(3) - 1, pos.y + rand.nextInt(3) - 1, pos.z + rand.nextInt(3) - 1);
            if (world.func_180495_p(at).func_177230_c() == Blocks.field_150348_b) world.func_180501_a(at, ore, 2);
        }
        return true;
    }
}
