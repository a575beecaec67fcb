/*
 * Holds the two tooltip page keys, Page Down for next and Page Up for previous, under the mod's
 * key category.
 */
package com.example.examplemod.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

/** The keys that turn lore pages in tooltips (LoreTooltipPager reads them). */
@SideOnly(Side.CLIENT)
public class LoreKeybinds {
    /**
     * Both fields stay null until init runs, so init must be called before any tooltip reads them.
     */
    public static KeyBinding nextPage;
    public static KeyBinding previousPage;

    public static void init() {
        nextPage = new KeyBinding("key.hexcolortext.lore_next", Keyboard.KEY_NEXT, "key.categories.hexcolortext");
        previousPage = new KeyBinding("key.hexcolortext.lore_previous", Keyboard.KEY_PRIOR, "key.categories.hexcolortext");
        ClientRegistry.registerKeyBinding(nextPage);
        ClientRegistry.registerKeyBinding(previousPage);
    }
}
