/*
 * Creates the Life Fruit ore block and hooks it into Forge registration through static event
 * subscribers. register() must run before the block registry event, because onRegisterBlocks,
 * onRegisterItems and onModelRegistry all read LIFE_FRUIT_ORE. The item form is an ItemBlock
 * sharing the block's registry name, and the client-only model hook points its inventory variant
 * at that same name.
 */
package com.galrodor.lifefruits.init;

import com.galrodor.lifefruits.block.BlockLifeFruitOre;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "lifefruits")
public class ModBlocks {

    public static BlockLifeFruitOre LIFE_FRUIT_ORE;

    public static void register() {
        LIFE_FRUIT_ORE = new BlockLifeFruitOre();
    }

    @SubscribeEvent
    public static void onRegisterBlocks(RegistryEvent.Register<Block> event) {
        event.getRegistry().register(LIFE_FRUIT_ORE);
    }

    @SubscribeEvent
    public static void onRegisterItems(RegistryEvent.Register<Item> event) {
        // Reusing the block's registry name gives the item the same id as the block, which the
        // model binding below also relies on.
        event.getRegistry().register(
            new ItemBlock(LIFE_FRUIT_ORE).setRegistryName(LIFE_FRUIT_ORE.getRegistryName())
        );
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onModelRegistry(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(
            Item.func_150898_a(LIFE_FRUIT_ORE), 0,
            new ModelResourceLocation(
                LIFE_FRUIT_ORE.getRegistryName(), "inventory"
            )
        );
    }
}
