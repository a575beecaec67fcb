/*
 * Shows a cooldown bar for a slash skill on the in-game HUD. The static syncCooldown stores the
 * clamped remaining and maximum ticks, the slash type and a world-tick stamp in the client
 * player's getEntityData compound. The @SubscribeEvent handler onHud reads those tags back after
 * the hotbar overlay is drawn and subtracts the ticks elapsed since the stamp. It then draws an
 * icon, a label and a textured bar until the time runs out. Placement comes from
 * HexPassiveProcTray through reflection, with a local layout when that lookup fails. The NBT tags
 * are the only state the two paths share, so nothing is drawn until syncCooldown has run.
 */
package com.example.examplemod.client.hud;

import com.example.examplemod.client.fxrender.HexFxTextureHelper;
import com.example.examplemod.entity.EntityHakiSlashWave;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

// HUD cooldown bar for slash skills, placed in the passive proc tray or above the potion-icon rows.
@SideOnly(Side.CLIENT)
public final class HakiSlashCooldownOverlay {

    /**
     * Bar width in pixels; it is also passed to the tray's baseX so the column is sized for this
     * bar.
     */
    private static final int BAR_W = 104;

    private static final int BAR_H = 5;

    private static final int ROW_H = 18;

    private static final ResourceLocation BAR_BLUE_BG = new ResourceLocation("hexcolortext",
            "textures/gui/hud/boss_bar_blue_background.png");
    private static final ResourceLocation BAR_BLUE_FG = new ResourceLocation("hexcolortext",
            "textures/gui/hud/boss_bar_blue_progress.png");
    private static final ResourceLocation BAR_PINK_BG = new ResourceLocation("hexcolortext",
            "textures/gui/hud/boss_bar_pink_background.png");
    private static final ResourceLocation BAR_PINK_FG = new ResourceLocation("hexcolortext",
            "textures/gui/hud/boss_bar_pink_progress.png");

    /**
     * NBT keys shared by syncCooldown (writer) and onHud (reader); renaming one side alone hides
     * the bar.
     */
    private static final String KEY_REM = "HexHakiSlashHudRem";
    private static final String KEY_MAX = "HexHakiSlashHudMax";
    private static final String KEY_TYPE = "HexHakiSlashHudType"; // 0 sword slash, 1 reaping wave
    // World tick at which the cooldown was synced; remaining time is measured from it.
    private static final String KEY_STAMP = "HexHakiSlashHudStamp";

    /**
     * Overload for callers that do not pass a type; it records the sword slash type.
     */
    public static void syncCooldown(int remTicks, int maxTicksIn) {
        syncCooldown(remTicks, maxTicksIn, EntityHakiSlashWave.TYPE_SWORD);
    }

    public static void syncCooldown(int remTicks, int maxTicksIn, int slashType) {
        // Clamps the inputs so that 0 <= rem <= max and max >= 1; for example rem -5, max 0
        // becomes 0 and 1, and rem 300, max 200 becomes 200 and 200.
        int safeRem = Math.max(0, remTicks);
        int safeMax = Math.max(1, maxTicksIn);
        if (safeRem > safeMax) safeRem = safeMax;

        // Stays 0 when there is no world, and onHud treats a stamp of 0 or less as nothing to
        // draw.
        long stamp = 0L;
        try {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc != null && mc.field_71441_e != null) {
                stamp = mc.field_71441_e.func_82737_E();
            }
            // Returns before writing anything when there is no player, so earlier tags are left as
            // they were.
            if (mc == null || mc.field_71439_g == null) {
                return;
            }
            NBTTagCompound tag = mc.field_71439_g.getEntityData();
            if (tag == null) return;
            tag.func_74768_a(KEY_REM, safeRem);
            tag.func_74768_a(KEY_MAX, safeMax);
            tag.func_74768_a(KEY_TYPE, slashType);
            tag.func_74772_a(KEY_STAMP, stamp);
        } catch (Throwable ignored) {
            // Cooldown HUD must never crash client rendering.
        }
    }

    @SubscribeEvent
    public void onHud(RenderGameOverlayEvent.Post event) {
        if (event == null) return;
        // Reacts only to the HOTBAR Post event, so the bar is drawn once per frame, on top of the
        // hotbar.
        if (event.type != RenderGameOverlayEvent.ElementType.HOTBAR) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71441_e == null) return;
        // Skips drawing while field_71462_r is set.
        if (mc.field_71462_r != null) return;

        NBTTagCompound tag = mc.field_71439_g.getEntityData();
        if (tag == null) return;
        int rem0 = safeInt(tag, KEY_REM);
        int max = Math.max(1, safeInt(tag, KEY_MAX));
        long stamp = safeLong(tag, KEY_STAMP);
        // A remainder of 0 or less, or a missing stamp, means no active cooldown.
        if (rem0 <= 0 || stamp <= 0L) return;

        long now = mc.field_71441_e.func_82737_E();
        // Ticks elapsed since the sync.
        long elapsed = now - stamp;
        // If the current tick is below the stamp, elapsed is held at 0, so the bar shows the
        // synced remainder rather than a larger value.
        if (elapsed < 0L) elapsed = 0L;
        // Example: rem0 100, stamp 1000, now 1040 gives rem 60, and the bar disappears once now
        // reaches 1100.
        long rem = rem0 - elapsed;
        if (rem <= 0L) return;

        ScaledResolution sr = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);

        // Vertical space requested from the tray for the icon, label and bar.
        int blockH = 30;
        int topY = safeTrayTopY(mc, event, mc.field_71439_g, blockH);
        int baseX = safeTrayBaseX(sr, BAR_W);
        int rowY = topY + 13; // Leaves room for the label above the bar

        int slashType = safeInt(tag, KEY_TYPE);
        int color = slashType == EntityHakiSlashWave.TYPE_SCYTHE ? 0xFF4FE8 : 0x63F7FF;
        // The matrix mode is saved here and restored last, after the pops, so later HUD code sees
        // the same mode. The finally block undoes the push even if drawing throws.
        int prevMatrixMode = GL11.glGetInteger(GL11.GL_MATRIX_MODE);
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPushMatrix();
        try {
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

            // The icon sits 19 px left of the bar and 12 px above its top edge, beside the label.
            drawSlashIcon(baseX - 19, rowY - 12, color, slashType);
            drawRow(mc, baseX, rowY, BAR_W, rem, max, color, slashType);
        } finally {
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glPopMatrix();
            GL11.glPopAttrib();
            GL11.glMatrixMode(prevMatrixMode);
        }
    }

    private static void drawRow(Minecraft mc, int x, int y, int w, long rem, int max, int rgb, int slashType) {
        if (mc == null || mc.field_71466_p == null) return;

        // Label: skill name plus remaining time.
        String label = (slashType == EntityHakiSlashWave.TYPE_SCYTHE ? "Reaping Wave" : "Sword Slash") + " \u00A77" + formatTime(rem);
        // The label is drawn 9 px above the bar, inside the 13 px gap that onHud leaves above
        // rowY.
        mc.field_71466_p.func_78261_a(label, x, y - 9, 0xFFFFFFFF);

        // Dark translucent backing with a 2 px margin around the bar.
        Gui.func_73734_a(x - 2, y - 2, x + w + 2, y + BAR_H + 2, 0x77000000);

        ResourceLocation bg = slashType == EntityHakiSlashWave.TYPE_SCYTHE ? BAR_PINK_BG : BAR_BLUE_BG;
        ResourceLocation fg = slashType == EntityHakiSlashWave.TYPE_SCYTHE ? BAR_PINK_FG : BAR_BLUE_FG;
        HexFxTextureHelper.drawHudTexture(bg, x, y, w, BAR_H, 0.88F, 0xFFFFFF);
        // Fraction of the cooldown left; for example rem 60, max 200 gives 0.3, and 104 * 0.3
        // fills 31 px.
        float pct = (float) rem / Math.max(1, max);
        if (pct < 0.0F) pct = 0.0F;
        if (pct > 1.0F) pct = 1.0F;
        int fill = (int) (w * pct);
        if (fill > 0) {
            HexFxTextureHelper.drawHudTexture(fg, x, y, fill, BAR_H, 0.98F, 0xFFFFFF);
            Gui.func_73734_a(x, y, x + fill, y + BAR_H, withAlpha(rgb, 54));
            Gui.func_73734_a(x, y, x + fill, y + 1, withAlpha(0xFFFFFF, 130));
        }
    }

    /**
     * Draws a 3x3 block staircase from bottom-left to top-right, with three colored streaks across
     * it. The scythe type adds two extra rectangles on the left edge.
     */
    private static void drawSlashIcon(int x, int y, int rgb, int slashType) {
        int main = withAlpha(rgb, 0xE6);
        int light = withAlpha(0xF7D9FF, 0xEB);
        int dark = withAlpha(0x1B0828, 0xE6);

        Gui.func_73734_a(x + 3, y + 13, x + 6, y + 16, dark);
        Gui.func_73734_a(x + 5, y + 10, x + 8, y + 13, main);
        Gui.func_73734_a(x + 7, y + 7, x + 10, y + 10, main);
        Gui.func_73734_a(x + 9, y + 4, x + 12, y + 7, main);
        Gui.func_73734_a(x + 11, y + 1, x + 14, y + 4, light);
        Gui.func_73734_a(x + 13, y + 0, x + 15, y + 2, light);

        Gui.func_73734_a(x + 1, y + 7, x + 7, y + 9, withAlpha(0x55E6FF, 0xA0));
        Gui.func_73734_a(x + 7, y + 5, x + 13, y + 7, withAlpha(0xA868FF, 0xAA));
        Gui.func_73734_a(x + 12, y + 3, x + 18, y + 5, withAlpha(slashType == EntityHakiSlashWave.TYPE_SCYTHE ? 0xFF4FE8 : 0x63F7FF, 0xAA));
        if (slashType == EntityHakiSlashWave.TYPE_SCYTHE) {
            Gui.func_73734_a(x + 0, y + 4, x + 4, y + 6, withAlpha(0xFF4FE8, 0xBE));
            Gui.func_73734_a(x + 0, y + 5, x + 2, y + 11, withAlpha(0xB44BFF, 0xAF));
        }
    }

    private static String formatTime(long ticks) {
        // Rounds up to whole seconds at 20 ticks per second. For example 125 ticks gives 7 and
        // shows "7s", while 1250 ticks gives 63 and shows "1:03".
        int total = (int) Math.ceil(ticks / 20.0);
        int sec = total % 60;
        int min = total / 60;
        if (min > 0) {
            return min + ":" + (sec < 10 ? "0" : "") + sec;
        }
        return total + "s";
    }

    /**
     * Returns 0 for a null tag or key and for any exception thrown by the read.
     */
    private static int safeInt(NBTTagCompound tag, String key) {
        if (tag == null || key == null) return 0;
        try {
            return tag.func_74762_e(key);
        } catch (Throwable ignored) {
            return 0;
        }
    }

    private static long safeLong(NBTTagCompound tag, String key) {
        if (tag == null || key == null) return 0L;
        try {
            return tag.func_74763_f(key);
        } catch (Throwable ignored) {
            return 0L;
        }
    }

    /**
     * Clamps alpha to 0..255 and puts it in the top byte. For example withAlpha(0x63F7FF, 54)
     * gives 0x3663F7FF.
     */
    private static int withAlpha(int rgb, int alpha) {
        if (alpha < 0) alpha = 0;
        if (alpha > 255) alpha = 255;
        return (alpha << 24) | (rgb & 0x00FFFFFF);
    }

    /**
     * Looks up HexPassiveProcTray.allocTopY by reflection on every call. A missing class or
     * method, an exception, or a non-Integer result falls back to fallbackTrayTopY.
     */
    private static int safeTrayTopY(Minecraft mc, RenderGameOverlayEvent.Post event, EntityPlayer p, int blockH) {
        try {
            Class<?> trayClass = Class.forName("com.example.examplemod.client.hud.HexPassiveProcTray");
            Method m = trayClass.getMethod("allocTopY", Minecraft.class, RenderGameOverlayEvent.Post.class, EntityPlayer.class, int.class);
            Object o = m.invoke(null, mc, event, p, Integer.valueOf(blockH));
            if (o instanceof Integer) return ((Integer) o).intValue();
        } catch (Throwable ignored) {
            // Fall through to local fallback layout.
        }
        return fallbackTrayTopY(p);
    }

    /**
     * Uses HexPassiveProcTray.baseX when it resolves and returns an Integer. Otherwise the bar is
     * placed 8 px in from the right of sr.func_78326_a().
     */
    private static int safeTrayBaseX(ScaledResolution sr, int w) {
        try {
            Class<?> trayClass = Class.forName("com.example.examplemod.client.hud.HexPassiveProcTray");
            Method m = trayClass.getMethod("baseX", ScaledResolution.class, int.class);
            Object o = m.invoke(null, sr, Integer.valueOf(w));
            if (o instanceof Integer) return ((Integer) o).intValue();
        } catch (Throwable ignored) {
            // Fall through to local fallback layout.
        }
        if (sr == null) return 0;
        return sr.func_78326_a() - 8 - w;
    }

    /**
     * Starts 6 px from the top and adds 33 px for each row, up to 5 rows. For example a collection
     * of size 2 gives 72, and 7 or more gives 171.
     */
    private static int fallbackTrayTopY(EntityPlayer p) {
        int start = 6;
        try {
            if (p != null && p.func_70651_bq() != null) {
                int rows = p.func_70651_bq().size();
                if (rows > 5) rows = 5;
                start += rows * 33;
            }
        } catch (Throwable ignored) {
            // Keep the base offset on failure.
        }
        return start;
    }
}
