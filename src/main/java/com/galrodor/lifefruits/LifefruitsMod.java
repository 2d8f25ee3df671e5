/*
 * Forge entry point that loads the config and registers items, blocks and potions in preInit, then
 * wires up runtime behaviour in init. The init phase registers the event handler, the client-only
 * health HUD, the ore world generator and the brewing recipes. The recipes read ModItems and
 * ModPotions fields, so they depend on preInit having run first; Forge calls the two handlers in
 * that order. The dependencies string makes scalinghealth required and loaded before this mod, and
 * puts this mod after goldenblight when that mod is present.
 */
package com.galrodor.lifefruits;

import com.galrodor.lifefruits.config.LifefruitsConfig;
import com.galrodor.lifefruits.handler.LifefruitsHandler;
import com.galrodor.lifefruits.init.ModBlocks;
import com.galrodor.lifefruits.init.ModItems;
import com.galrodor.lifefruits.init.ModPotions;
import com.galrodor.lifefruits.world.WorldGenLifeFruitOre;

import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.item.Item;
import net.minecraft.potion.PotionHelper;
import net.minecraft.potion.PotionType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * guiFactory is given as a class-name string, so the config screen class is only loaded where
 * Forge asks for it.
 */
@Mod(modid = LifefruitsMod.MOD_ID, name = LifefruitsMod.MOD_NAME, version = LifefruitsMod.VERSION, guiFactory = "com.galrodor.lifefruits.client.LifefruitsGuiFactory", dependencies = "required-after:scalinghealth;after:goldenblight")
public class LifefruitsMod {

    public static final String MOD_ID = "lifefruits";
    public static final String MOD_NAME = "RLifefruitsCraft";
    public static final String VERSION = "1.0.5";

    /**
     * Shared logger; every warning and info line below goes through it with a bracketed mod
     * prefix.
     */
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    @Mod.Instance(MOD_ID)
    public static LifefruitsMod instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Reads settings from the config file path Forge suggests for this mod.
        LifefruitsConfig.init(event.getSuggestedConfigurationFile());
        ModItems.register();
        ModBlocks.register();
        ModPotions.register();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new LifefruitsHandler());
        // The HUD is registered only on the client side, and through reflection, so the server
        // never has to load a class built on client rendering types.
        if (event.getSide() == Side.CLIENT) registerClientHealthHud();
        GameRegistry.registerWorldGenerator(new WorldGenLifeFruitOre(), 0);
        registerBrewingRecipes();
    }

    private void registerClientHealthHud() {
        // Any failure here is logged as a warning and startup continues without the HUD, for
        // example a missing class or no public no-argument constructor.
        try {
            Class<?> handler = Class.forName("com.galrodor.lifefruits.client.ClientHealthHud");
            MinecraftForge.EVENT_BUS.register(handler.newInstance());
        } catch (Exception e) {
            LOGGER.warn("[LifefruitsCraft] Could not register health HUD: {}", e.getMessage());
        }
    }

    // Brewing chain:
    //   health_boost     + Life Fruit      → Lifefruit Boost
    //   Lifefruit Boost  + Glowstone Dust  → Strong Lifefruit Boost
    //   Lifefruit Boost  + Redstone        → Long Lifefruit Boost
    //   Lifefruit Boost  + Activated Star  → Starfruit Boost
    //   Long Lifefruit   + Activated Star  → Long Starfruit Boost
    //   Strong Lifefruit + Activated Star  → Strong Starfruit Boost
    //   Starfruit Boost  + Redstone        → Long Starfruit Boost
    //   Starfruit Boost  + Glowstone       → Strong Starfruit Boost
    private void registerBrewingRecipes() {
        // Prefers PotionCore's health_boost and falls back to the minecraft namespace. If neither
        // exists, only this first recipe is skipped; the recipes after it use this mod's own
        // potion types and are always registered.
        PotionType healthBoost = ForgeRegistries.POTION_TYPES.getValue(new ResourceLocation("potioncore", "health_boost"));
        if (healthBoost == null)
            healthBoost = ForgeRegistries.POTION_TYPES.getValue(new ResourceLocation("minecraft", "health_boost"));

        if (healthBoost != null) {
            PotionHelper.func_193357_a(healthBoost, ModItems.LIFE_FRUIT, ModPotions.LIFEFRUIT_BOOST_TYPE);
        } else {
            LOGGER.warn("[LifefruitsCraft] health_boost PotionType not found — Lifefruit Boost brewing recipe skipped");
        }

        // Each line adds one brewing step from input potion type plus ingredient item to output
        // type, following the chain described above.
        PotionHelper.func_193357_a(ModPotions.LIFEFRUIT_BOOST_TYPE, Items.field_151114_aO, ModPotions.STRONG_LIFEFRUIT_BOOST_TYPE);
        PotionHelper.func_193357_a(ModPotions.LIFEFRUIT_BOOST_TYPE, Items.field_151137_ax,   ModPotions.LONG_LIFEFRUIT_BOOST_TYPE);
        PotionHelper.func_193357_a(ModPotions.LIFEFRUIT_BOOST_TYPE,        ModItems.ACTIVATED_STAR, ModPotions.STARFRUIT_BOOST_TYPE);
        PotionHelper.func_193357_a(ModPotions.LONG_LIFEFRUIT_BOOST_TYPE,   ModItems.ACTIVATED_STAR, ModPotions.LONG_STARFRUIT_BOOST_TYPE);
        PotionHelper.func_193357_a(ModPotions.STRONG_LIFEFRUIT_BOOST_TYPE, ModItems.ACTIVATED_STAR, ModPotions.STRONG_STARFRUIT_BOOST_TYPE);

        // Starfruit Boost can be extended with redstone or strengthened with glowstone.
        PotionHelper.func_193357_a(ModPotions.STARFRUIT_BOOST_TYPE, Items.field_151137_ax,   ModPotions.LONG_STARFRUIT_BOOST_TYPE);
        PotionHelper.func_193357_a(ModPotions.STARFRUIT_BOOST_TYPE, Items.field_151114_aO, ModPotions.STRONG_STARFRUIT_BOOST_TYPE);

        // Without PotionCore, register a fallback thick potion + heart container → health_boost recipe.
        if (ForgeRegistries.POTION_TYPES.getValue(new ResourceLocation("potioncore", "health_boost")) == null) {
            PotionType vanillaHealthBoost = ForgeRegistries.POTION_TYPES.getValue(new ResourceLocation("minecraft", "health_boost"));
            Item heartContainer = ForgeRegistries.ITEMS.getValue(new ResourceLocation("scalinghealth", "heartcontainer"));
            if (vanillaHealthBoost != null && heartContainer != null) {
                PotionHelper.func_193357_a(PotionTypes.field_185232_d, heartContainer, vanillaHealthBoost);
                LOGGER.info("[LifefruitsCraft] PotionCore absent — registered fallback thick+heartcontainer→health_boost");
            }
        }
    }
}
