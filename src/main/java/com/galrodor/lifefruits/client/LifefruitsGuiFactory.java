/*
 * Builds the Forge config screen from the "health" and "drops" categories of a Configuration read
 * freshly from LifefruitsConfig's file. Because that is a separate object from whatever
 * LifefruitsConfig holds, the edits reach the mod's live settings only through the save and
 * re-init done when the screen closes.
 */
package com.galrodor.lifefruits.client;

import com.galrodor.lifefruits.LifefruitsMod;
import com.galrodor.lifefruits.config.LifefruitsConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

// Config screen opened from Forge's Mods list; edits a Configuration loaded from the mod's config file.
@SideOnly(Side.CLIENT)
public class LifefruitsGuiFactory implements IModGuiFactory {

    @Override
    public void initialize(Minecraft minecraftInstance) {}

    @Override
    public boolean hasConfigGui() { return true; }

    @Override
    public GuiScreen createConfigGui(GuiScreen parentScreen) {
        return new LifefruitsConfigGui(parentScreen);
    }

    @Override
    public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() { return null; }

    private static class LifefruitsConfigGui extends GuiConfig {
        private final Configuration cfg;

        LifefruitsConfigGui(GuiScreen parentScreen) {
            // Chains to the private constructor so that one Configuration instance both supplies
            // the screen's elements and is kept in cfg for saving.
            this(parentScreen, loadConfig());
        }

        private LifefruitsConfigGui(GuiScreen parentScreen, Configuration cfg) {
            // The two false flags tell GuiConfig that the entries need neither a world restart nor
            // a game restart.
            super(parentScreen, elements(cfg), LifefruitsMod.MOD_ID, false, false, "RLifefruitsCraft Config");
            this.cfg = cfg;
        }

        @Override
        public void func_146281_b() {
            super.func_146281_b();
            // Write the edits to disk, then reload the mod's settings from the file.
            cfg.save();
            File configFile = LifefruitsConfig.getConfigFile();
            // The re-init is skipped when no config file is known, so the saved values are then
            // not reloaded into LifefruitsConfig.
            if (configFile != null) LifefruitsConfig.init(configFile);
        }
    }

    private static Configuration loadConfig() {
        File f = LifefruitsConfig.getConfigFile();
        Configuration c = new Configuration(f);
        c.load();
        return c;
    }

    private static List<IConfigElement> elements(Configuration c) {
        List<IConfigElement> list = new ArrayList<IConfigElement>();
        // Only these two categories are listed, health first and then drops; any other category in
        // the file is not editable from this screen.
        list.addAll(new ConfigElement(c.getCategory("health")).getChildElements());
        list.addAll(new ConfigElement(c.getCategory("drops")).getChildElements());
        return list;
    }
}
