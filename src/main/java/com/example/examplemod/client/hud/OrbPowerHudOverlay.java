package com.example.examplemod.client.hud;

import com.example.examplemod.api.HexOrbEffectsAPI;
import com.example.examplemod.api.HexSocketAPI;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

/**
 * The panel of each orb HUD: while the held weapon carries the overlay's orb kind, the orb's name
 * and its power's charge, in the row of the socket it sits in; "»" marks the selected one.
 */
@SideOnly(Side.CLIENT)
public abstract class OrbPowerHudOverlay {
    private static final int BAR_W = 104;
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
        if (mc.field_71439_g == null || mc.field_71441_e == null || mc.field_71462_r != null) return;
        ItemStack held = mc.field_71439_g.func_70694_bm();
        for (int i = 0; i < HexSocketAPI.getSocketsFilled(held); i++) {
            if (HexOrbEffectsAPI.kindAt(held, i) != kind) continue;
            long now = mc.field_71441_e.func_82737_E(), left = HexOrbEffectsAPI.cooldownLeft(held, kind, now);
            int x = 8, y = 40 + 28 * i;
            HexOrbHudStyle.drawPanel(x - 3, y - 12, BAR_W + 6, 22, rgb);
            mc.field_71466_p.func_78261_a((i == HexOrbEffectsAPI.selected(held) ? "§e» " : "") + HexSocketAPI.getGemAt(held, i).func_82833_r()
                    + (left > 0 ? " §7" + (left + 19) / 20 + "s" : " §aready"), x, y - 10, 0xFFFFFFFF);
            HexOrbHudStyle.drawBossBar(x, y, BAR_W, 5, 1.0F - (float) left / HexOrbEffectsAPI.COOLDOWNS[kind], palette, rgb, now);
            return;
        }
    }
}
