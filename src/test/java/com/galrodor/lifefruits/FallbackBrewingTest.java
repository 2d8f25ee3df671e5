/*
 * Checks the two-step chain on a server whose only health_boost is the minecraft-domain one: the
 * heart container turns a thick potion into it, and a life fruit turns that into the mod's boost
 * type.
 */
package com.galrodor.lifefruits;

import static com.galrodor.lifefruits.TestGame.id;
import static net.minecraft.potion.PotionHelper.brew;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.galrodor.lifefruits.init.ModItems;
import com.galrodor.lifefruits.init.ModPotions;

import net.minecraft.init.PotionTypes;
import net.minecraft.potion.PotionType;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** Without PotionCore: a heart container brews a thick potion into minecraft:health_boost. */
class FallbackBrewingTest {

    @Test
    void heartContainerBrewsHealthBoostWhichBrewsLifefruitBoost() throws Exception {
        // The listener class goes on the event bus before the launcher loads, so its item and
        // potion type are registered before any brewing mix refers to them.
        TestGame.load(Side.SERVER, TestGame.VanillaHealthBoostAndHeartContainer.class);
        PotionType healthBoost = ForgeRegistries.POTION_TYPES.getValue(id("minecraft:health_boost"));
        assertSame(healthBoost, brew(PotionTypes.field_185232_d, ForgeRegistries.ITEMS.getValue(id("scalinghealth:heartcontainer"))));
        assertSame(ModPotions.LIFEFRUIT_BOOST_TYPE, brew(healthBoost, ModItems.LIFE_FRUIT));
    }
}
