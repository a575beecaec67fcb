package com.example.examplemod.client.hud;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

/** Dragon Fist cooldown bar and "armed" window bar, from the synced values in the client player's entity data. */
@SideOnly(Side.CLIENT)
public final class DragonFistCooldownOverlay {

    /** Key prefixes of the two rows; each keeps Until (world tick), Max and Method. */
    public static final String COOLDOWN = "HexDragonFistHudCd";
    public static final String WINDOW = "HexDragonFistHudArm";
    private static final String[] NAMES = {"Dragon Rush", "Dragon Loop", "Dragon Blast"};
    private static final int[] COLORS = {0xFF5A1E, 0x4BE3FF, 0xFFD23C};
    private static final int BAR_W = 104;

    public static void sync(String row, int rem, int max, int method) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71441_e == null) return;
        NBTTagCompound tag = mc.field_71439_g.getEntityData();
        tag.func_74772_a(row + "Until", mc.field_71441_e.func_82737_E() + Math.max(0, rem));
        tag.func_74768_a(row + "Max", Math.max(1, max));
        tag.func_74768_a(row + "Method", Math.max(0, Math.min(2, method)));
    }

    @SubscribeEvent
    public void onHud(RenderGameOverlayEvent.Post event) {
        if (event.type != RenderGameOverlayEvent.ElementType.HOTBAR) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null || mc.field_71462_r != null) return;
        int x = event.resolution.func_78326_a() - 8 - BAR_W;
        // Below the haki slash bar's default spot, so both can show at once.
        int y = drawRow(mc, WINDOW, " \u00a76armed", x, 60);
        drawRow(mc, COOLDOWN, "", x, y);
    }

    /** Gives the y for the next row: y itself when this row has nothing left to show. */
    private static int drawRow(Minecraft mc, String row, String note, int x, int y) {
        NBTTagCompound tag = mc.field_71439_g.getEntityData();
        long now = mc.field_71441_e.func_82737_E();
        long left = tag.func_74763_f(row + "Until") - now;
        if (left <= 0L) return y;
        int method = tag.func_74762_e(row + "Method");
        int color = COLORS[method];
        HexOrbHudStyle.drawPanel(x - 3, y - 12, BAR_W + 6, 22, color);
        mc.field_71466_p.func_78261_a(NAMES[method] + note + " \u00a77" + (left + 19) / 20 + "s", x, y - 10, 0xFFFFFFFF);
        HexOrbHudStyle.drawBossBar(x, y, BAR_W, 5, (float) left / tag.func_74762_e(row + "Max"), row == WINDOW ? "yellow" : "red", color, now);
        return y + 28;
    }
}
