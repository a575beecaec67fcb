/*
 * Base class for the per-orb HUD rows; each subclass passes an orb kind, a bar palette name and an
 * RGB colour. After the hotbar is drawn, onHud scans the held item's filled sockets for the first
 * gem of that kind. It then draws the gem's name, its cooldown text and a bar, and marks the row
 * of the selected socket.
 */
package com.example.examplemod.client.hud;

import com.example.examplemod.api.HexOrbEffectsAPI;
import com.example.examplemod.api.HexSocketAPI;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

/** Each orb's row is its socket's, so several orbs never overlap. */
@SideOnly(Side.CLIENT)
public abstract class OrbPowerHudOverlay {
    private final int kind, rgb;
    private final String palette;

    protected OrbPowerHudOverlay(int kind, String palette, int rgb) {
        this.kind = kind;
        this.palette = palette;
        this.rgb = rgb;
    }

    @SubscribeEvent
    public void onHud(RenderGameOverlayEvent.Post event) {
        if (event.type != RenderGameOverlayEvent.ElementType.HOTBAR) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71462_r != null) return;
        ItemStack held = mc.field_71439_g.func_70694_bm();
        for (int i = 0; i < HexSocketAPI.getSocketsFilled(held); i++) {
            if (HexOrbEffectsAPI.kindAt(held, i) != kind) continue;
            long now = mc.field_71441_e.func_82737_E(), left = HexOrbEffectsAPI.cooldownLeft(held, kind, now);
            // Rows are 28 pixels apart by socket index: socket 0 sits at y 40 and socket 2 at y
            // 96.
            int y = 40 + 28 * i;
            HexOrbHudStyle.drawPanel(5, y - 12, 110, 22, rgb);
            mc.field_71466_p.func_78261_a((i == HexOrbEffectsAPI.selected(held) ? "§e» " : "") + HexSocketAPI.getGemAt(held, i).func_82833_r()
                    + (left > 0 ? " §7" + (left + 19) / 20 + "s" : " §aready"), 8, y - 10, 0xFFFFFFFF);
            // The bar fills as the cooldown runs out, so no time left gives a full bar.
            HexOrbHudStyle.drawBossBar(8, y, 104, 5, 1.0F - (float) left / HexOrbEffectsAPI.COOLDOWNS[kind], palette, rgb, now);
            // Only the first socket holding this kind is drawn.
            return;
        }
    }
}
