package com.galrodor.lifefruits;

import static com.galrodor.lifefruits.TestGame.id;
import static com.galrodor.lifefruits.TestGame.plain;
import static net.minecraft.potion.PotionHelper.brew;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrodor.lifefruits.init.ModItems;
import com.galrodor.lifefruits.init.ModPotions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The ore, recipes, tooltips and potions, with Golden Blight and PotionCore loaded before the mod. */
class ContentTest {

    @BeforeAll
    static void load() throws Exception {
        TestGame.load(Side.SERVER, TestGame.GoldenBlightAndPotionCore.class);
    }

    /**
     * Adds a 600-tick effect at amplifier 0 for each potion named; the player starts at the 20 max
     * health that the boost test counts from.
     */
    private static EntityPlayer playerWith(World world, Potion... potions) {
        EntityPlayer player = new EntityPlayer(world, "Jo");
        for (Potion potion : potions) player.addPotionEffect(new PotionEffect(potion, 600, 0));
        return player;
    }

    @Test
    void oreDropsShardsAndExperienceAndNeedsAnIronPickaxe() {
        Block ore = ForgeRegistries.BLOCKS.getValue(id("lifefruits:life_fruit_ore"));
        // A fixed seed makes the 300 draws repeatable, which is enough to hit every value from 1
        // to 4 and from 3 to 7.
        Random rand = new Random(5);
        assertSame(ModItems.LIFE_FRUIT_SHARD, ore.func_180660_a(ore.func_176223_P(), rand, 3));
        // With argument 0 the quantity is exactly 1; with 3 it spans 1 to 4.
        assertEquals(1, ore.func_149679_a(0, rand));
        Set<Integer> counts = new HashSet<>(), experience = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            counts.add(ore.func_149679_a(3, rand));
            // Experience always falls between 3 and 7, even with null world and position
            // arguments.
            experience.add(ore.getExpDrop(ore.func_176223_P(), null, null, 0));
        }
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4)), counts);
        assertEquals(new HashSet<>(Arrays.asList(3, 4, 5, 6, 7)), experience);
        assertEquals(3f, ore.hardness);
        assertEquals(5f, ore.resistance);
        assertEquals("pickaxe", ore.harvestTool);
        // Harvest level 2 with a pickaxe is what the test name calls an iron pickaxe.
        assertEquals(2, ore.harvestLevel);
    }

    @Test
    void nineShardsCraftALifeFruitAndNineGoldenBlightStarsAnActivatedStar() {
        Item[] grid = new Item[9];
        Arrays.fill(grid, ModItems.LIFE_FRUIT_SHARD);
        ItemStack fruit = ForgeRegistries.RECIPES.getValue(id("lifefruits:life_fruit")).craft(grid);
        assertSame(ModItems.LIFE_FRUIT, fruit.item);
        assertEquals(1, fruit.count);
        // Emptying the centre slot must make the same recipe return null, so all nine slots are
        // needed.
        grid[4] = null;
        assertNull(ForgeRegistries.RECIPES.getValue(id("lifefruits:life_fruit")).craft(grid));

        Arrays.fill(grid, Item.field_150901_e.func_82594_a(id("goldenblight:golden_blight_star")));
        IRecipe star = ForgeRegistries.RECIPES.getValue(id("lifefruits:activated_star"));
        assertSame(ModItems.ACTIVATED_STAR, star.craft(grid).item);
    }

    @Test
    void tooltipsAndGlint() {
        List<String> fruit = new ArrayList<>(), star = new ArrayList<>();
        ModItems.LIFE_FRUIT.func_77624_a(new ItemStack(ModItems.LIFE_FRUIT), null, fruit, null);
        ModItems.ACTIVATED_STAR.func_77624_a(new ItemStack(ModItems.ACTIVATED_STAR), null, star, null);
        // plain strips colour codes, so only the text is compared.
        assertEquals(Arrays.asList("Right-click to permanently gain +\u00BD heart", "Costs 5 XP levels to use",
                "Max 10 uses per player"), plain(fruit));
        assertEquals(Arrays.asList("Brewing ingredient for Starfruit potions"), plain(star));
        assertTrue(ModItems.ACTIVATED_STAR.func_77636_d(new ItemStack(ModItems.ACTIVATED_STAR)));
    }

    @Test
    void boostsRaiseMaxHealthByLevelWhileActive() {
        // From a base of 20, each Life Fruit boost level adds 6 (26 at amplifier 0, 32 at
        // amplifier 1) and each Starfruit level adds 12, and the two add up: 20 + 12 + 24 = 56.
        EntityPlayer player = playerWith(new World(false));
        player.addPotionEffect(new PotionEffect(ModPotions.LIFEFRUIT_BOOST, 3600, 0));
        assertEquals(26f, player.func_110138_aP());
        player.addPotionEffect(new PotionEffect(ModPotions.LIFEFRUIT_BOOST, 1800, 1));
        assertEquals(32f, player.func_110138_aP());
        player.addPotionEffect(new PotionEffect(ModPotions.STARFRUIT_BOOST, 9000, 1));
        assertEquals(56f, player.func_110138_aP());
        player.func_184589_d(ModPotions.LIFEFRUIT_BOOST);
        assertEquals(44f, player.func_110138_aP());
        // The newer amplifier 0 replaces amplifier 1, so the Starfruit bonus drops to 12: 20 + 12
        // = 32.
        player.addPotionEffect(new PotionEffect(ModPotions.STARFRUIT_BOOST, 14400, 0));
        assertEquals(32f, player.func_110138_aP());
        // Removing the last boost brings max health back to the base 20.
        player.func_184589_d(ModPotions.STARFRUIT_BOOST);
        assertEquals(20f, player.func_110138_aP());
    }

    @Test
    void starfruitRegenerationHealsOneOnReadyTicks() {
        Potion regeneration = ModPotions.STARFRUIT_REGENERATION;
        EntityPlayer player = playerWith(new World(false));
        // One application heals exactly 1, from 10 to 11, and adds nothing at 20 of 20, so healing
        // stops at max health.
        player.func_70606_j(10);
        regeneration.func_76394_a(player, 3);
        assertEquals(11f, player.func_110143_aJ());
        player.func_70606_j(20);
        regeneration.func_76394_a(player, 0);
        assertEquals(20f, player.func_110143_aJ());

        // Spot checks of the ready test as (first argument, level): at level 0, 100 passes and 99
        // fails; at level 1, 75 passes and 76 fails; at levels 4 to 6, the small values 9 and 7
        // pass.
        assertTrue(regeneration.func_76397_a(100, 0));
        assertFalse(regeneration.func_76397_a(99, 0));
        assertTrue(regeneration.func_76397_a(75, 1));
        assertFalse(regeneration.func_76397_a(76, 1));
        assertTrue(regeneration.func_76397_a(9, 4));
        assertTrue(regeneration.func_76397_a(7, 5));
        assertTrue(regeneration.func_76397_a(7, 6));
    }

    @Test
    void starfruitBoostOutranksLifefruitBoostWhichOutranksHealthBoost() {
        World server = new World(false);
        EntityPlayer all = playerWith(server, MobEffects.field_180152_w, ModPotions.LIFEFRUIT_BOOST, ModPotions.STARFRUIT_BOOST);
        // The START phase changes nothing; only END on a server world removes effects.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, all));
        assertTrue(all.func_70644_a(MobEffects.field_180152_w) && all.func_70644_a(ModPotions.LIFEFRUIT_BOOST));
        // With all three present, END removes both the health boost and the Life Fruit boost and
        // keeps the Starfruit boost.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, all));
        assertFalse(all.func_70644_a(MobEffects.field_180152_w) || all.func_70644_a(ModPotions.LIFEFRUIT_BOOST));
        assertTrue(all.func_70644_a(ModPotions.STARFRUIT_BOOST));

        EntityPlayer lifefruit = playerWith(server, MobEffects.field_180152_w, ModPotions.LIFEFRUIT_BOOST);
        // The Life Fruit boost on its own still outranks the health boost.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, lifefruit));
        assertFalse(lifefruit.func_70644_a(MobEffects.field_180152_w));
        assertTrue(lifefruit.func_70644_a(ModPotions.LIFEFRUIT_BOOST));

        // On a client world (World(true)) the tick handler leaves effects alone.
        EntityPlayer client = playerWith(new World(true), MobEffects.field_180152_w, ModPotions.LIFEFRUIT_BOOST);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, client));
        assertTrue(client.func_70644_a(MobEffects.field_180152_w));
    }

    @Test
    void brewingChainStartsFromPotionCoresHealthBoost() {
        // The chain: health_boost plus a Life Fruit gives the Life Fruit boost. One item makes
        // each strong form and another each long form, and the activated star turns each Life
        // Fruit form into its Starfruit form. That is 8 mixes: the seven among the mod's own types
        // plus the one from PotionCore's health_boost.
        assertSame(ModPotions.LIFEFRUIT_BOOST_TYPE, brew(ForgeRegistries.POTION_TYPES.getValue(id("potioncore:health_boost")), ModItems.LIFE_FRUIT));
        assertSame(ModPotions.STRONG_LIFEFRUIT_BOOST_TYPE, brew(ModPotions.LIFEFRUIT_BOOST_TYPE, Items.field_151114_aO));
        assertSame(ModPotions.LONG_LIFEFRUIT_BOOST_TYPE, brew(ModPotions.LIFEFRUIT_BOOST_TYPE, Items.field_151137_ax));
        assertSame(ModPotions.STARFRUIT_BOOST_TYPE, brew(ModPotions.LIFEFRUIT_BOOST_TYPE, ModItems.ACTIVATED_STAR));
        assertSame(ModPotions.LONG_STARFRUIT_BOOST_TYPE, brew(ModPotions.LONG_LIFEFRUIT_BOOST_TYPE, ModItems.ACTIVATED_STAR));
        assertSame(ModPotions.STRONG_STARFRUIT_BOOST_TYPE, brew(ModPotions.STRONG_LIFEFRUIT_BOOST_TYPE, ModItems.ACTIVATED_STAR));
        assertSame(ModPotions.LONG_STARFRUIT_BOOST_TYPE, brew(ModPotions.STARFRUIT_BOOST_TYPE, Items.field_151137_ax));
        assertSame(ModPotions.STRONG_STARFRUIT_BOOST_TYPE, brew(ModPotions.STARFRUIT_BOOST_TYPE, Items.field_151114_aO));
        // With PotionCore there is no heart-container fallback.
        assertEquals(8, PotionHelper.MIXES.size());
    }
}
