/*
 * Draws two client HUD elements after the hotbar: a charge percentage and bar, read from
 * BlackCoffinChargeController every frame, and a script line with a countdown. showScriptLine
 * stores the text and an end world tick in static fields, and onHud compares that tick with the
 * current world time each frame.
 */
package com.example.examplemod.client.hud;

import com.example.examplemod.client.blackcoffin.BlackCoffinChargeController;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

/**
 * The charge bar under the crosshair while the Black Coffin key is held, and the line of a
 * script-cast coffin the player is sealed in.
 */
@SideOnly(Side.CLIENT)
public final class BlackCoffinChargeHud {
    private static String scriptText;
    /**
     * World tick at which the script line stops showing; it is 0 when no world was loaded, which
     * keeps the line hidden.
     */
    private static long scriptEnd;

    public static void showScriptLine(String text, int ticks) {
        Minecraft mc = Minecraft.func_71410_x();
        scriptText = text;
        scriptEnd = mc.field_71441_e == null ? 0L : mc.field_71441_e.func_82737_E() + ticks;
    }

    @SubscribeEvent
    public void onHud(RenderGameOverlayEvent.Post event) {
        if (event.type != RenderGameOverlayEvent.ElementType.HOTBAR) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null || mc.field_71462_r != null) return;
        long now = mc.field_71441_e.func_82737_E();
        int x = event.resolution.func_78326_a() / 2 - 50, cy = event.resolution.func_78328_b() / 2;
        float charge = BlackCoffinChargeController.charge();
        // A negative charge means no charge is in progress, so neither the text nor the bar is
        // drawn.
        if (charge >= 0.0F) {
            mc.field_71466_p.func_78261_a("§dKurohitsugi §7" + (int) (charge * 100) + "%", x, cy + 10, 0xFFFFFFFF);
            HexOrbHudStyle.drawBossBar(x, cy + 20, 100, 5, charge, "purple", 0x8A3CFF, now);
        }
        // Ticks become seconds with one decimal: 45 ticks left gives 45 / 2 = 22 in long division,
        // then 22 / 10.0 = 2.2s.
        if (scriptEnd > now) mc.field_71466_p.func_78261_a(scriptText + " §f" + (scriptEnd - now) / 2 / 10.0D + "s", x, cy - 30, 0xFFFFFFFF);
    }
}
