/*
 * Loads three tunable values from a Forge Configuration file into public static fields that the
 * rest of the mod reads directly. The field initialisers act as defaults: init passes each current
 * value to config.get, so a missing entry is written with that default.
 */
package com.galrodor.lifefruits.config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class LifefruitsConfig {

    private static File configFile;

    public static float maxHealthBonus = 40.0f;

    public static int shardDropMin = 4;
    public static int shardDropMax = 16;

    public static void init(File configFile) {
        LifefruitsConfig.configFile = configFile;
        Configuration config = new Configuration(configFile);
        config.load();

        maxHealthBonus = (float) config.get(
                "health", "maxHealthBonus", maxHealthBonus,
                "Max HP Life Fruits can add in total (ScalingHealth pool, 1 unit = half a heart). Default 40."
        ).getDouble();

        shardDropMin = config.get(
                "drops", "shardDropMin", shardDropMin,
                "Min Life Fruit Shards dropped by a Golden Blight."
        ).getInt();

        shardDropMax = config.get(
                "drops", "shardDropMax", shardDropMax,
                "Max Life Fruit Shards dropped by a Golden Blight."
        ).getInt();

        // The file is written back only when an entry was added or altered, so an unchanged config
        // is not rewritten on every start.
        if (config.hasChanged()) config.save();
    }

    public static File getConfigFile() { return configFile; }
}
