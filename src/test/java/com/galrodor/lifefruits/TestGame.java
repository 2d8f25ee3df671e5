package com.galrodor.lifefruits;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/** Loads the mod through the launcher into a new game folder, after the other mods a test names. */
public final class TestGame {

    static File load(Side side, Class<?>... otherMods) throws Exception {
        for (Class<?> mod : otherMods) MinecraftForge.EVENT_BUS.register(mod);
        File gameDir = Files.createTempDirectory("lifefruits").toFile();
        Launcher.load(side, gameDir);
        return gameDir;
    }

    static ResourceLocation id(String name) {
        String[] parts = name.split(":");
        return new ResourceLocation(parts[0], parts[1]);
    }

    static ItemStack potion(PotionType type) {
        ItemStack stack = new ItemStack(new Item());
        stack.potion = type;
        return stack;
    }

    /** Chat and tooltip lines without their colour codes. */
    static List<String> plain(List<String> lines) {
        List<String> plain = new ArrayList<>();
        for (String line : lines) plain.add(line.replaceAll("\u00A7.", ""));
        return plain;
    }

    /** A health_boost potion type as another mod would register it under its own domain. */
    static PotionType healthBoost(String domain) {
        return new PotionType("health_boost", new PotionEffect(MobEffects.field_180152_w, 3600, 0)).setRegistryName(domain, "health_boost");
    }

    /** Golden Blight's star and PotionCore's health_boost, registered as those mods would. */
    public static class GoldenBlightAndPotionCore {
        @SubscribeEvent
        public static void items(RegistryEvent.Register<Item> event) {
            event.getRegistry().register(new Item().setRegistryName("goldenblight", "golden_blight_star"));
        }

        @SubscribeEvent
        public static void potionTypes(RegistryEvent.Register<PotionType> event) {
            event.getRegistry().register(healthBoost("potioncore"));
        }
    }

    /** A minecraft:health_boost type and Scaling Health's heart container, with no PotionCore. */
    public static class VanillaHealthBoostAndHeartContainer {
        @SubscribeEvent
        public static void items(RegistryEvent.Register<Item> event) {
            event.getRegistry().register(new Item().setRegistryName("scalinghealth", "heartcontainer"));
        }

        @SubscribeEvent
        public static void potionTypes(RegistryEvent.Register<PotionType> event) {
            event.getRegistry().register(healthBoost("minecraft"));
        }
    }
}
