/*
 * Checks the client side in a client game loaded once into a temporary folder: the health and day
 * text drawn over the hotbar, the icons each mod potion draws, the config screen reached through
 * the @Mod guiFactory class, and that every file the item models name can be found on the
 * classpath. The tests share the Minecraft singleton and change its fields directly, so they reset
 * what they set or clear the recorded draws before reading them.
 */
package com.galrodor.lifefruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrodor.lifefruits.config.LifefruitsConfig;
import com.galrodor.lifefruits.init.ModPotions;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lumien.bloodmoon.client.ClientBloodmoonHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.potion.Potion;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The client: the health HUD, potion icons, the config screen and the models. */
class ClientTest {

    static File gameDir;
    final Minecraft mc = Minecraft.func_71410_x();

    @BeforeAll
    static void load() throws Exception {
        gameDir = TestGame.load(Side.CLIENT);
    }

    /**
     * Clears the font's recorded draws first, because they build up across calls, then posts a
     * Text overlay event for a 320 by 240 screen, so the centre is x = 160, and returns what the
     * handlers drew.
     */
    private List<String> drawHud() {
        mc.field_71466_p.drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Text(new ScaledResolution(320, 240)));
        return mc.field_71466_p.drawn;
    }

    @Test
    void hudShowsHeartsAndDayAboveTheHotbar() {
        // With no player set, nothing is drawn.
        mc.field_71439_g = null;
        assertTrue(drawHud().isEmpty());

        World world = new World(true);
        // 30000 ticks is past the first 24000-tick day, so the label reads Day 2.
        world.worldTime = 30000;
        mc.field_71439_g = new EntityPlayerSP(world, "Ana");
        mc.field_71439_g.func_70606_j(13);
        // "x6.5" is 24 px and "Day 2" 30 px wide: 62 px with the gap, centred on 160.
        assertEquals(Arrays.asList("x6.5 at 129,176 #FF5555", "Day 2 at 161,176 #F0F0F0"), drawHud());

        // 19.95 health shows as x10, 18 px wide, so the line starts at 160 - (18 + 8 + 30) / 2 =
        // 132; with the blood moon flag on, the day text turns #FF3333.
        mc.field_71439_g.func_70606_j(19.95f);
        ClientBloodmoonHandler.INSTANCE.active = true;
        assertEquals(Arrays.asList("x10 at 132,176 #FF5555", "Day 2 at 158,176 #FF3333"), drawHud());

        // With this option flag set the HUD is skipped; it is reset so it doesn't hide later
        // draws.
        mc.field_71474_y.field_74330_P = true;
        assertTrue(drawHud().isEmpty());
        mc.field_71474_y.field_74330_P = false;
    }

    @Test
    void potionIconsDrawTheirItems() {
        List<String> expected = new ArrayList<>();
        // Icons sit at fixed offsets from the given corner: +6,+7 in the inventory (100,50 to
        // 106,57) and +3,+3 on the HUD (10,20 to 13,23).
        for (Potion potion : new Potion[] {ModPotions.LIFEFRUIT_BOOST, ModPotions.STARFRUIT_BOOST, ModPotions.STARFRUIT_REGENERATION}) {
            assertFalse(potion.func_76400_d());
            potion.renderInventoryEffect(100, 50, null, mc);
            potion.renderHUDEffect(10, 20, null, mc, 1f);
            String item = potion == ModPotions.LIFEFRUIT_BOOST ? "lifefruits:life_fruit" : "lifefruits:activated_star";
            expected.addAll(Arrays.asList(item + " at 106,57", item + " at 13,23"));
        }
        assertEquals(expected, mc.func_175599_af().drawn);
    }

    @Test
    void configScreenEditsAndReloadsTheConfigFile() throws Exception {
        // The factory is found by the class name in the @Mod annotation and built by reflection,
        // the same route the loader takes.
        String factoryName = LifefruitsMod.class.getAnnotation(Mod.class).guiFactory();
        IModGuiFactory factory = (IModGuiFactory) Class.forName(factoryName).newInstance();
        assertTrue(factory.hasConfigGui());
        GuiConfig screen = (GuiConfig) factory.createConfigGui(null);
        List<String> shown = new ArrayList<>();
        for (IConfigElement element : screen.configElements) shown.add(element.getName() + "=" + element.get());
        assertEquals(Arrays.asList("maxHealthBonus=40.0", "shardDropMin=4", "shardDropMax=16"), shown);

        // Index 2 is shardDropMax, going by the order checked above; after func_146281_b the new
        // value must be in the static field and in the file under its comment.
        screen.configElements.get(2).set(20);
        screen.func_146281_b();
        assertEquals(20, LifefruitsConfig.shardDropMax);
        String file = new String(Files.readAllBytes(new File(gameDir, "config/lifefruits.cfg").toPath()), StandardCharsets.UTF_8);
        assertTrue(file.contains("# Max Life Fruit Shards dropped by a Golden Blight.\n    I:shardDropMax=20"), file);
    }

    @Test
    void everyModelAndTextureTheModNamesIsShipped() throws Exception {
        assertEquals(4, ModelLoader.itemModels.size());
        for (ModelResourceLocation model : ModelLoader.itemModels.values()) assertShipped("models/item/" + model.path + ".json");
        assertShipped("blockstates/life_fruit_ore.json");
    }

    /**
     * Fails if a resource under /assets/lifefruits is missing. For JSON it reads the whole stream
     * as one token (the \A delimiter) and follows each lifefruits reference: a parent to
     * models/<name>.json, a model to models/block/<name>.json, and layer0 or all to
     * textures/<name>.png, which is only checked for presence. References in other domains, or
     * written without exactly one space after the colon, are not matched.
     */
    private static void assertShipped(String path) {
        InputStream in = ClientTest.class.getResourceAsStream("/assets/lifefruits/" + path);
        assertNotNull(in, path);
        if (!path.endsWith(".json")) return;
        Matcher named = Pattern.compile("\"(parent|model|layer0|all)\": \"lifefruits:([a-z_/]+)\"")
                .matcher(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        while (named.find()) {
            String kind = named.group(1), name = named.group(2);
            assertShipped(kind.equals("parent") ? "models/" + name + ".json"
                    : kind.equals("model") ? "models/block/" + name + ".json" : "textures/" + name + ".png");
        }
    }
}
