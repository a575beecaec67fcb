// Stand-in for Minecraft 1.7.10's FontRenderer (not Mojang's code). It keeps what it is asked to
// draw (text, position, colour) in one shared list instead of drawing; widths are 6 per character,
// 4 for a space and 0 for a "\u00a7" code. Those widths are fixed, so a resource reload reads nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class FontRenderer implements IResourceManagerReloadListener {
    /** Everything drawn since the list was last cleared: {text, x, y, colour}. */
    public static final List<Object[]> drawn = new ArrayList<Object[]>();

    public FontRenderer(GameSettings settings, ResourceLocation texture, TextureManager textures, boolean unicode) {
    }

    public void func_110549_a(IResourceManager manager) {
    }

    public int func_78256_a(String text) {
        if (text == null) return 0;
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) i++;
            else w += c == ' ' ? 4 : 6;
        }
        return w;
    }

    public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
        if (text == null) return 0;
        drawn.add(new Object[] {text, x, y, color});
        return x + func_78256_a(text) + (shadow ? 1 : 0);
    }

    public int func_78276_b(String text, int x, int y, int color) { return func_85187_a(text, x, y, color, false); }

    public int func_78261_a(String text, int x, int y, int color) { return func_85187_a(text, x, y, color, true); }
}
