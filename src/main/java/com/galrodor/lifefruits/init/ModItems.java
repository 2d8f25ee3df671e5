/*
 * Creates the mod's three items, registers them, adds two shaped crafting recipes and binds
 * inventory models on the client. register() must be called before the registry events fire, since
 * every handler reads the static fields. Recipe registration runs after item registration, which
 * lets the Activated Star recipe look up an item from another mod by id. That recipe is skipped
 * with a warning when the item is absent.
 */
package com.galrodor.lifefruits.init;

import com.galrodor.lifefruits.LifefruitsMod;
import com.galrodor.lifefruits.item.ItemActivatedStar;
import com.galrodor.lifefruits.item.ItemLifeFruit;
import com.galrodor.lifefruits.item.ItemLifeFruitShard;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.ShapedOreRecipe;

@Mod.EventBusSubscriber(modid = "lifefruits")
public class ModItems {

    public static ItemLifeFruit      LIFE_FRUIT;
    public static ItemLifeFruitShard LIFE_FRUIT_SHARD;
    public static ItemActivatedStar  ACTIVATED_STAR;

    public static void register() {
        LIFE_FRUIT       = new ItemLifeFruit();
        LIFE_FRUIT_SHARD = new ItemLifeFruitShard();
        ACTIVATED_STAR   = new ItemActivatedStar();
    }

    @SubscribeEvent
    public static void onRegisterItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(LIFE_FRUIT);
        event.getRegistry().register(LIFE_FRUIT_SHARD);
        event.getRegistry().register(ACTIVATED_STAR);
    }

    @SubscribeEvent
    public static void onRegisterRecipes(RegistryEvent.Register<IRecipe> event) {
        // Nine shards in a full 3x3 grid make one Life Fruit. The first ResourceLocation is the
        // recipe group, and setRegistryName below gives the recipe its own id; both are
        // lifefruits:life_fruit.
        ShapedOreRecipe lifeFruitRecipe = new ShapedOreRecipe(
            new ResourceLocation("lifefruits", "life_fruit"),
            new ItemStack(LIFE_FRUIT),
            "SSS", "SSS", "SSS",
            'S', LIFE_FRUIT_SHARD
        );
        lifeFruitRecipe.setRegistryName(new ResourceLocation("lifefruits", "life_fruit"));
        event.getRegistry().register(lifeFruitRecipe);

        Item goldenBlightStar = Item.field_150901_e.func_82594_a(new ResourceLocation("goldenblight", "golden_blight_star"));
        // A null lookup leads to the warning branch instead of a recipe built around a missing
        // ingredient. When found, nine stars in a 3x3 grid make one Activated Star.
        if (goldenBlightStar != null) {
            ShapedOreRecipe activatedStarRecipe = new ShapedOreRecipe(
                new ResourceLocation("lifefruits", "activated_star"),
                new ItemStack(ACTIVATED_STAR),
                "SSS", "SSS", "SSS",
                'S', goldenBlightStar
            );
            activatedStarRecipe.setRegistryName(new ResourceLocation("lifefruits", "activated_star"));
            event.getRegistry().register(activatedStarRecipe);
        } else {
            LifefruitsMod.LOGGER.warn("[LifefruitsCraft] goldenblight:golden_blight_star not found; Activated Star recipe skipped");
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onModelRegistry(ModelRegistryEvent event) {
        // Only metadata 0 is bound. Each item uses its registry name with the inventory variant,
        // so its model is resolved under that name.
        ModelLoader.setCustomModelResourceLocation(LIFE_FRUIT, 0,
            new ModelResourceLocation(LIFE_FRUIT.getRegistryName(), "inventory"));
        ModelLoader.setCustomModelResourceLocation(LIFE_FRUIT_SHARD, 0,
            new ModelResourceLocation(LIFE_FRUIT_SHARD.getRegistryName(), "inventory"));
        ModelLoader.setCustomModelResourceLocation(ACTIVATED_STAR, 0,
            new ModelResourceLocation(ACTIVATED_STAR.getRegistryName(), "inventory"));
    }
}
