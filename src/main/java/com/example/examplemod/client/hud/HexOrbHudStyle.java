/*
 * Provides stateless drawing helpers for HUD panels, icon halos and textured progress bars in five
 * color palettes. Each method draws immediately with translucent rectangles and HexFxTextureHelper
 * textures. Animation depends only on the tick value the caller passes in. drawSegmentedBossBar
 * splits one progress value across several smaller bars by calling drawBossBar for each of them.
 * bgFor and fgFor map a palette name to its texture pair.
 */
package com.example.examplemod.client.hud;

import com.example.examplemod.client.fxrender.HexFxTextureHelper;

import net.minecraft.client.gui.Gui;
import net.minecraft.util.ResourceLocation;

public final class HexOrbHudStyle {

    private static final ResourceLocation BAR_BLUE_BG = new ResourceLocation("hexcolortext",
            "textures/gui/hud/boss_bar_blue_background.png");
    private static final ResourceLocation BAR_BLUE_FG = new ResourceLocation("hexcolortext",
            "textures/gui/hud/boss_bar_blue_progress.png");
    private static final ResourceLocation BAR_PINK_BG = new ResourceLocation("hexcolortext",
            "textures/gui/hud/boss_bar_pink_background.png");
    private static final ResourceLocation BAR_PINK_FG = new ResourceLocation("hexcolortext",
            "textures/gui/hud/boss_bar_pink_progress.png");
    private static final ResourceLocation BAR_PURPLE_BG = new ResourceLocation("hexcolortext",
            "textures/gui/hud/boss_bar_purple_background.png");
    private static final ResourceLocation BAR_PURPLE_FG = new ResourceLocation("hexcolortext",
            "textures/gui/hud/boss_bar_purple_progress.png");
    private static final ResourceLocation BAR_RED_BG = new ResourceLocation("hexcolortext",
            "textures/gui/hud/boss_bar_red_background.png");
    private static final ResourceLocation BAR_RED_FG = new ResourceLocation("hexcolortext",
            "textures/gui/hud/boss_bar_red_progress.png");
    private static final ResourceLocation BAR_YELLOW_BG = new ResourceLocation("hexcolortext",
            "textures/gui/hud/boss_bar_yellow_background.png");
    private static final ResourceLocation BAR_YELLOW_FG = new ResourceLocation("hexcolortext",
            "textures/gui/hud/boss_bar_yellow_progress.png");

    private HexOrbHudStyle() {
    }

    /**
     * A zero or negative width or height draws nothing. Otherwise it draws a faint 1 px outline, a
     * near-transparent fill and a tinted top line that is stronger than the bottom line.
     */
    public static void drawPanel(int x, int y, int w, int h, int rgb) {
        if (w <= 0 || h <= 0) return;
        Gui.func_73734_a(x - 1, y - 1, x + w + 1, y + h + 1, withAlpha(0x000000, 18));
        Gui.func_73734_a(x, y, x + w, y + h, withAlpha(0x050712, 18));
        Gui.func_73734_a(x, y, x + w, y + 1, withAlpha(rgb, 52));
        Gui.func_73734_a(x, y + h - 1, x + w, y + h, withAlpha(rgb, 30));
    }

    public static void drawIconHalo(int x, int y, int size, int rgb, long tick) {
        // The alpha swings between about 20 and 48 over a 40-tick cycle.
        int pulse = 34 + (int) (Math.sin((tick % 40L) / 40.0 * Math.PI * 2.0) * 14);
        if (pulse < 12) pulse = 12;
        if (pulse > 58) pulse = 58;
        // Two overlapping rectangles, one wide and one tall, form a rounded glow around the icon
        // square.
        Gui.func_73734_a(x - 2, y + 3, x + size + 2, y + size - 3, withAlpha(rgb, pulse));
        Gui.func_73734_a(x + 3, y - 2, x + size - 3, y + size + 2, withAlpha(rgb, pulse));
        Gui.func_73734_a(x - 1, y - 1, x + size + 1, y + size + 1, withAlpha(0xFFFFFF, 18));
    }

    /**
     * Draws a frame, a background texture and a foreground texture cut to pct of the width. pct
     * outside 0..1 is clamped first.
     */
    public static void drawBossBar(int x, int y, int w, int h, float pct, String palette, int rgb, long tick) {
        if (w <= 0 || h <= 0) return;

        if (pct < 0.0F) pct = 0.0F;
        if (pct > 1.0F) pct = 1.0F;

        // Dark outer frame plus an inner border tinted with the caller's color.
        Gui.func_73734_a(x - 2, y - 2, x + w + 2, y + h + 2, withAlpha(0x000000, 118));
        Gui.func_73734_a(x - 1, y - 1, x + w + 1, y + h + 1, withAlpha(rgb, 56));

        HexFxTextureHelper.drawHudTexture(bgFor(palette), x, y, w, h, 0.88F, 0xFFFFFF);

        // Truncated, so for example w 50 and pct 0.99 fill 49 px, and any pct below 1/w fills
        // nothing.
        int fill = (int) (w * pct);
        if (fill > 0) {
            HexFxTextureHelper.drawHudTexture(fgFor(palette), x, y, fill, h, 0.98F, 0xFFFFFF);

            // Tint the filled part and add a thin highlight along its top edge.
            Gui.func_73734_a(x, y, x + fill, y + h, withAlpha(rgb, 44));
            Gui.func_73734_a(x, y, x + fill, y + 1, withAlpha(0xFFFFFF, 120));

            // The sweep is drawn only when more than 5 px are filled, so very short fills stay
            // plain.
            if (fill > 5) {
                // Moving sweep highlight across the filled part.
                int sweep = x + (int) (((tick % 42L) / 42.0F) * fill);
                Gui.func_73734_a(sweep, y, sweep + 1, y + h, withAlpha(0xFFFFFF, 125));
                // The side lines are drawn only where they stay inside the filled part.
                if (sweep - 1 >= x) {
                    Gui.func_73734_a(sweep - 1, y, sweep, y + h, withAlpha(0xFFFFFF, 55));
                }
                if (sweep + 2 <= x + fill) {
                    Gui.func_73734_a(sweep + 1, y, sweep + 2, y + h, withAlpha(0xFFFFFF, 55));
                }
            }
        }
    }

    public static void drawSegmentedBossBar(int x, int y, int w, int h, float pct, int segments, int gap, String palette, int rgb, long tick) {
        if (w <= 0 || h <= 0) return;
        if (segments <= 1) {
            drawBossBar(x, y, w, h, pct, palette, rgb, tick);
            return;
        }
        if (pct < 0.0F) pct = 0.0F;
        if (pct > 1.0F) pct = 1.0F;

        // Example: w 100, 4 segments, gap 2 give totalGap 6 and segW 23. The remainder from
        // integer division is left empty on the right.
        int totalGap = gap * (segments - 1);
        int segW = (w - totalGap) / segments;
        if (segW < 1) segW = 1;

        // Example: pct 0.6 with 4 segments gives 2.4, so segments 0 and 1 are full, segment 2 is
        // at 0.4 and segment 3 is empty.
        float segProg = pct * segments;
        for (int i = 0; i < segments; i++) {
            int sx = x + i * (segW + gap);
            float frac = segProg - i;
            if (frac < 0.0F) frac = 0.0F;
            if (frac > 1.0F) frac = 1.0F;
            // Offsetting the tick by 3 per segment staggers the sweep highlight between segments.
            drawBossBar(sx, y, segW, h, frac, palette, rgb, tick + i * 3L);
        }
    }

    public static int withAlpha(int rgb, int alpha) {
        if (alpha < 0) alpha = 0;
        if (alpha > 255) alpha = 255;
        return (alpha << 24) | (rgb & 0x00FFFFFF);
    }

    /**
     * Unknown or null palette names fall back to blue, and fgFor follows the same mapping.
     */
    private static ResourceLocation bgFor(String palette) {
        if ("pink".equals(palette)) return BAR_PINK_BG;
        if ("purple".equals(palette)) return BAR_PURPLE_BG;
        if ("red".equals(palette)) return BAR_RED_BG;
        if ("yellow".equals(palette)) return BAR_YELLOW_BG;
        return BAR_BLUE_BG;
    }

    private static ResourceLocation fgFor(String palette) {
        if ("pink".equals(palette)) return BAR_PINK_FG;
        if ("purple".equals(palette)) return BAR_PURPLE_FG;
        if ("red".equals(palette)) return BAR_RED_FG;
        if ("yellow".equals(palette)) return BAR_YELLOW_FG;
        return BAR_BLUE_FG;
    }
}
