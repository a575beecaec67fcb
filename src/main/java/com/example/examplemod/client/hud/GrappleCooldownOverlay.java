/*
 * Keeps the grapple cooldown in the client player's entity NBT and draws it each frame.
 * syncCooldown turns the remaining ticks into an end world tick and stores it with the maximum.
 * onHud subtracts the current world time from that end and, while ticks remain, draws a label and
 * a bar 112 pixels in from the right edge at y 60.
 */
package com.example.examplemod.client.hud;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

// HUD cooldown bar for the grapple, below the haki slash bar on the right.
@SideOnly(Side.CLIENT)
public final class GrappleCooldownOverlay {

    // The end is kept as a client world tick, so each frame only has to subtract.
    private static final String KEY_END = "HexGrappleHudEnd";
    private static final String KEY_MAX = "HexGrappleHudMax";

    public static void syncCooldown(int rem, int max) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;
        NBTTagCompound tag = mc.field_71439_g.getEntityData();
        // A negative rem is clamped to 0, so the stored end is never before the current tick and
        // nothing shows.
        tag.func_74772_a(KEY_END, mc.field_71441_e.func_82737_E() + Math.max(0, rem));
        tag.func_74768_a(KEY_MAX, Math.max(1, max));
    }

    @SubscribeEvent
    public void onHud(RenderGameOverlayEvent.Post event) {
        if (event.type != RenderGameOverlayEvent.ElementType.HOTBAR) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null || mc.field_71462_r != null) return;
        NBTTagCompound tag = mc.field_71439_g.getEntityData();
        long now = mc.field_71441_e.func_82737_E();
        long rem = tag.func_74763_f(KEY_END) - now;
        if (rem <= 0L) return;

        // The x position comes from a ScaledResolution built here from the display size, not from
        // the event's resolution.
        ScaledResolution sr = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int x = sr.func_78326_a() - 112, y = 60;
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Rounds up, so the last tick still reads "1s".
        mc.field_71466_p.func_78261_a("Grapple §7" + (rem + 19L) / 20L + "s", x, y - 10, 0xFFFFFFFF);
        // The bar shows the share of time left, so 50 of 200 ticks gives 0.25. Math.max keeps the
        // divisor at least 1 even if the stored max reads 0.
        HexOrbHudStyle.drawBossBar(x, y, 104, 5, (float) rem / Math.max(1, tag.func_74762_e(KEY_MAX)), "purple", 0xB44BFF, now);
    }
}
