/*
 * Loads a dedicated server with only this mod and checks what the load leaves behind: the default
 * config file, the items, block, potions and potion types, the Life Fruit recipe but not the
 * activated star one, mixes only among the mod's own types, and no HUD drawing. It then runs the
 * first registered world generator on a chunk built by hand.
 */
package com.galrodor.lifefruits;

import static com.galrodor.lifefruits.TestGame.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrodor.lifefruits.init.ModBlocks;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.init.Blocks;
import net.minecraft.potion.PotionHelper;
import net.minecraft.potion.PotionType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A dedicated server with the mod alone: no Golden Blight, no PotionCore. */
class LoadingTest {

    /**
     * Holds the temporary folder so the test can read the config file the load wrote there.
     */
    static File gameDir;

    @BeforeAll
    static void load() throws Exception {
        gameDir = TestGame.load(Side.SERVER);
    }

    @Test
    void loadWritesConfigRegistersContentAndSkipsWhatIsMissing() throws Exception {
        String config = new String(Files.readAllBytes(new File(gameDir, "config/lifefruits.cfg").toPath()), StandardCharsets.UTF_8);
        assertTrue(config.contains("D:maxHealthBonus=40.0") && config.contains("I:shardDropMin=4") && config.contains("I:shardDropMax=16"), config);

        // life_fruit_ore is listed with the items because the ore block must also be registered as
        // an item.
        for (String item : new String[] {"life_fruit", "life_fruit_shard", "activated_star", "life_fruit_ore"})
            assertNotNull(ForgeRegistries.ITEMS.getValue(id("lifefruits:" + item)), item);
        assertNotNull(ForgeRegistries.BLOCKS.getValue(id("lifefruits:life_fruit_ore")));
        for (String potion : new String[] {"lifefruit_boost", "starfruit_boost", "starfruit_regeneration"})
            assertNotNull(ForgeRegistries.POTIONS.getValue(id("lifefruits:" + potion)), potion);
        // Two base types times three forms ("", long_, strong_) make six potion types.
        for (String type : new String[] {"lifefruit_boost", "starfruit_boost"})
            for (String form : new String[] {"", "long_", "strong_"})
                assertNotNull(ForgeRegistries.POTION_TYPES.getValue(id("lifefruits:" + form + type)), form + type);

        assertNotNull(ForgeRegistries.RECIPES.getValue(id("lifefruits:life_fruit")));
        // The star recipe needs the Golden Blight star item, which is absent here, so it must not
        // be registered.
        assertNull(ForgeRegistries.RECIPES.getValue(id("lifefruits:activated_star")), "no Golden Blight star to craft from");
        // Without a health_boost type only the seven mixes between the mod's own types are there.
        assertEquals(7, PotionHelper.MIXES.size());
        // Every mix must start and end on a lifefruits type, so no mix may come from another
        // domain's type.
        for (Map.Entry<List<Object>, PotionType> mix : PotionHelper.MIXES.entrySet()) {
            assertEquals("lifefruits", ((PotionType) mix.getKey().get(0)).getRegistryName().domain);
            assertEquals("lifefruits", mix.getValue().getRegistryName().domain);
        }

        // The HUD is the client's alone.
        Minecraft mc = Minecraft.func_71410_x();
        // Even with a client-side player set, a server load draws nothing, so the font's recorded
        // draws stay empty.
        mc.field_71439_g = new EntityPlayerSP(new World(true), "Steve");
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Text(new ScaledResolution(320, 240)));
        assertTrue(mc.field_71466_p.drawn.isEmpty());
    }

    @Test
    void worldGenerationPlacesOreVeinsInStoneOnly() {
        // The first registered world generator is expected to be the mod's ore generator.
        IWorldGenerator generator = GameRegistry.worldGenerators.get(0);
        Set<BlockPos> ores = generate(generator, 1L, true);
        assertFalse(ores.isEmpty());
        for (BlockPos pos : ores) {
            // Chunk (2, 3) spans x 32..47 and z 48..63; veins lie at 8..31, give or take one.
            assertTrue(pos.x >= 32 && pos.x <= 47 && pos.z >= 48 && pos.z <= 63, "outside the stone");
            assertTrue(pos.y >= 7 && pos.y <= 32, "at height " + pos.y);
        }
        // A different seed must give a different set of veins.
        assertNotEquals(ores, generate(generator, 2L, true));
        assertTrue(generate(generator, 1L, false).isEmpty(), "ore in air");
    }

    /**
     * Fills chunk (2, 3) with stone from y 0 to 63 when asked, runs the generator on that chunk
     * with the given seed, then scans a box four blocks wider on x and z and up to y 69. Any ore
     * placed outside the stone is then found and fails the bounds checks.
     */
    private static Set<BlockPos> generate(IWorldGenerator generator, long seed, boolean stone) {
        World world = new World(false);
        if (stone)
            for (int x = 32; x < 48; x++)
                for (int y = 0; y < 64; y++)
                    for (int z = 48; z < 64; z++)
                        world.func_180501_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P(), 2);
        generator.generate(new Random(seed), 2, 3, world, null, null);
        Set<BlockPos> ores = new HashSet<>();
        for (int x = 28; x < 52; x++)
            for (int y = 0; y < 70; y++)
                for (int z = 44; z < 68; z++)
                    if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == ModBlocks.LIFE_FRUIT_ORE)
                        ores.add(new BlockPos(x, y, z));
        return ores;
    }
}
