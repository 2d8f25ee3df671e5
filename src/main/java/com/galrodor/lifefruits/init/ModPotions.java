/*
 * Creates three custom potion effects, registers them, and builds six potion types from them.
 * register() must run before the Potion registry event. onRegisterPotionTypes reads the effect
 * fields, so it relies on Potion registration coming before PotionType. The Lifefruit types carry
 * one effect each. The Starfruit types pair STARFRUIT_BOOST with STARFRUIT_REGENERATION at the
 * same duration and amplifier, so both effects start and end together.
 */
package com.galrodor.lifefruits.init;

import com.galrodor.lifefruits.potion.PotionLifefruitBoost;
import com.galrodor.lifefruits.potion.PotionStarfruitBoost;
import com.galrodor.lifefruits.potion.PotionStarfruitRegeneration;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "lifefruits")
public class ModPotions {

    public static PotionLifefruitBoost    LIFEFRUIT_BOOST;
    public static PotionStarfruitBoost    STARFRUIT_BOOST;
    public static PotionStarfruitRegeneration STARFRUIT_REGENERATION;

    public static PotionType LIFEFRUIT_BOOST_TYPE;
    public static PotionType LONG_LIFEFRUIT_BOOST_TYPE;
    public static PotionType STRONG_LIFEFRUIT_BOOST_TYPE;
    public static PotionType STARFRUIT_BOOST_TYPE;
    public static PotionType LONG_STARFRUIT_BOOST_TYPE;
    public static PotionType STRONG_STARFRUIT_BOOST_TYPE;

    public static void register() {
        LIFEFRUIT_BOOST        = new PotionLifefruitBoost();
        STARFRUIT_BOOST        = new PotionStarfruitBoost();
        STARFRUIT_REGENERATION = new PotionStarfruitRegeneration();
    }

    @SubscribeEvent
    public static void onRegisterPotions(RegistryEvent.Register<Potion> event) {
        event.getRegistry().register(LIFEFRUIT_BOOST);
        event.getRegistry().register(STARFRUIT_BOOST);
        event.getRegistry().register(STARFRUIT_REGENERATION);
    }

    @SubscribeEvent
    public static void onRegisterPotionTypes(RegistryEvent.Register<PotionType> event) {
        // Durations are in ticks at 20 per second: 3600 is 3 minutes, 9600 is 8 minutes and 1800
        // is 1.5 minutes. Amplifier 1 is level II, so the strong variant trades length for
        // strength.
        LIFEFRUIT_BOOST_TYPE = new PotionType("lifefruit_boost",
            new PotionEffect(LIFEFRUIT_BOOST, 3600, 0));
        LIFEFRUIT_BOOST_TYPE.setRegistryName("lifefruits", "lifefruit_boost");

        LONG_LIFEFRUIT_BOOST_TYPE = new PotionType("long_lifefruit_boost",
            new PotionEffect(LIFEFRUIT_BOOST, 9600, 0));
        LONG_LIFEFRUIT_BOOST_TYPE.setRegistryName("lifefruits", "long_lifefruit_boost");

        STRONG_LIFEFRUIT_BOOST_TYPE = new PotionType("strong_lifefruit_boost",
            new PotionEffect(LIFEFRUIT_BOOST, 1800, 1));
        STRONG_LIFEFRUIT_BOOST_TYPE.setRegistryName("lifefruits", "strong_lifefruit_boost");

        // Starfruit durations: 14400 ticks is 12 minutes, 48000 is 40 minutes and 9000 is 7.5
        // minutes, with the strong variant again at amplifier 1.
        STARFRUIT_BOOST_TYPE = new PotionType("starfruit_boost",
            new PotionEffect(STARFRUIT_BOOST, 14400, 0),
            new PotionEffect(STARFRUIT_REGENERATION, 14400, 0));
        STARFRUIT_BOOST_TYPE.setRegistryName("lifefruits", "starfruit_boost");

        LONG_STARFRUIT_BOOST_TYPE = new PotionType("long_starfruit_boost",
            new PotionEffect(STARFRUIT_BOOST, 48000, 0),
            new PotionEffect(STARFRUIT_REGENERATION, 48000, 0));
        LONG_STARFRUIT_BOOST_TYPE.setRegistryName("lifefruits", "long_starfruit_boost");

        STRONG_STARFRUIT_BOOST_TYPE = new PotionType("strong_starfruit_boost",
            new PotionEffect(STARFRUIT_BOOST, 9000, 1),
            new PotionEffect(STARFRUIT_REGENERATION, 9000, 1));
        STRONG_STARFRUIT_BOOST_TYPE.setRegistryName("lifefruits", "strong_starfruit_boost");

        // All six types are registered after being built. LifefruitsHandler recognises a Starfruit
        // potion by its STARFRUIT_BOOST effect, so drinking any of the three Starfruit types can
        // trigger the one-time health bonus.
        event.getRegistry().register(LIFEFRUIT_BOOST_TYPE);
        event.getRegistry().register(LONG_LIFEFRUIT_BOOST_TYPE);
        event.getRegistry().register(STRONG_LIFEFRUIT_BOOST_TYPE);
        event.getRegistry().register(STARFRUIT_BOOST_TYPE);
        event.getRegistry().register(LONG_STARFRUIT_BOOST_TYPE);
        event.getRegistry().register(STRONG_STARFRUIT_BOOST_TYPE);
    }
}
