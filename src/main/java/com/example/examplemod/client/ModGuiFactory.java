/*
 * Gives FML the mod's config screen. That screen is a GuiConfig that lists each category of
 * ModConfig.config as one element.
 */
package com.example.examplemod.client;

import com.example.examplemod.ModConfig;

import cpw.mods.fml.client.IModGuiFactory;
import cpw.mods.fml.client.config.GuiConfig;
import cpw.mods.fml.client.config.IConfigElement;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;

/**
 * Named only in the @Mod annotation, so FML finds it by that string.
 */
@SideOnly(Side.CLIENT)
public class ModGuiFactory implements IModGuiFactory {

    /**
     * Nothing needs setting up when FML hands over the client.
     */
    @Override
    public void initialize(Minecraft minecraft) {
    }

    @Override
    public Class<? extends GuiScreen> mainConfigGuiClass() {
        return ConfigScreen.class;
    }

    @Override
    public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
        // Null means the mod offers no runtime option categories.
        return null;
    }

    @Override
    public RuntimeOptionGuiHandler getHandlerFor(RuntimeOptionCategoryElement element) {
        return null;
    }

    /**
     * FML builds this with the parent screen as the only argument.
     */
    public static class ConfigScreen extends GuiConfig {
        public ConfigScreen(GuiScreen parent) {
            // The two false flags mean the screen does not demand a world or game restart for
            // every entry.
            super(parent, elements(), "hexcolortext", false, false, "HexColorText");
        }

        /**
         * ModConfig.config must be loaded before this screen opens. Categories appear in the order
         * getCategoryNames returns them.
         */
        private static List<IConfigElement> elements() {
            List<IConfigElement> out = new ArrayList<IConfigElement>();
            for (String name : ModConfig.config.getCategoryNames()) {
                out.add(new ConfigElement(ModConfig.config.getCategory(name)));
            }
            return out;
        }
    }
}
