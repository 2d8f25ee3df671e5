/*
 * Ore block registered as lifefruits:life_fruit_ore that needs a level-2 pickaxe. When mined it
 * drops life fruit shards: one, plus a random bonus of up to the fortune level, together with 3 to
 * 7 experience.
 */
package com.galrodor.lifefruits.block;

import com.galrodor.lifefruits.init.ModItems;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockLifeFruitOre extends Block {

    public BlockLifeFruitOre() {
        super(Material.field_151576_e);
        setRegistryName("lifefruits", "life_fruit_ore");
        func_149663_c("lifefruits.life_fruit_ore");
        func_149711_c(3.0f);
        func_149752_b(5.0f);
        setHarvestLevel("pickaxe", 2);
        func_149647_a(CreativeTabs.field_78030_b);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return ModItems.LIFE_FRUIT_SHARD;
    }

    @Override
    public int func_149745_a(Random rand) {
        return 1;
    }

    @Override
    public int func_149679_a(int fortune, Random rand) {
        // With fortune 0 the drop is exactly 1; with fortune 3 it is 1 + nextInt(4), so 1 to 4
        // shards.
        return func_149745_a(rand) + (fortune > 0 ? rand.nextInt(fortune + 1) : 0);
    }

    @Override
    public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
        // nextInt(5) gives 0 to 4, so 3 to 7 XP whatever the fortune. A fresh Random is made on
        // each call instead of using the world's.
        return 3 + new Random().nextInt(5);
    }
}
