/*
 * Shows the Black Coffin cooldown on the client HUD from values that syncCooldown and syncLevel
 * store in the client player's entity NBT. Each frame, onHud subtracts the ticks elapsed since the
 * stored sync stamp from the stored remainder. Until that reaches zero, it draws a panel, a label
 * and a bar near the right edge. Both sync calls do nothing while there is no player or world.
 */
package com.example.examplemod.client.hud;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

/**
 * Black Coffin cooldown bar, from the synced cooldown and level kept in the client player's data.
 */
@SideOnly(Side.CLIENT)
public final class BlackCoffinCooldownOverlay {
    private static final String KEY_REM = "HexBlackCoffinHudRem";
    private static final String KEY_MAX = "HexBlackCoffinHudMax";
    // World tick of the sync; the time left is counted down from it.
    private static final String KEY_STAMP = "HexBlackCoffinHudStamp";
    private static final String KEY_LEVEL = "HexBlackCoffinHudLevel";

    /**
     * Returns null unless both the player and the world exist, so callers that get a tag can read
     * the world without another check.
     */
    private static NBTTagCompound data() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc.field_71439_g == null || mc.field_71441_e == null ? null : mc.field_71439_g.getEntityData();
    }

    public static void syncCooldown(int rem, int max) {
        NBTTagCompound data = data();
        if (data == null) return;
        data.func_74768_a(KEY_REM, rem);
        // Max is kept at least 1, so the bar's ratio never divides by zero.
        data.func_74768_a(KEY_MAX, Math.max(1, max));
        data.func_74772_a(KEY_STAMP, Minecraft.func_71410_x().field_71441_e.func_82737_E());
    }

    public static void syncLevel(int level) {
        NBTTagCompound data = data();
        if (data != null) data.func_74768_a(KEY_LEVEL, level);
    }

    @SubscribeEvent
    public void onHud(RenderGameOverlayEvent.Post event) {
        if (event.type != RenderGameOverlayEvent.ElementType.HOTBAR) return;
        Minecraft mc = Minecraft.func_71410_x();
        NBTTagCompound data = data();
        if (data == null || mc.field_71462_r != null) return;
        long now = mc.field_71441_e.func_82737_E();
        // Example: rem 100 synced at tick 1000 and now 1040 leaves 100 - 40 = 60 ticks.
        long rem = data.func_74762_e(KEY_REM) - (now - data.func_74763_f(KEY_STAMP));
        if (rem <= 0) return;
        int x = event.resolution.func_78326_a() - 112, y = 80;
        HexOrbHudStyle.drawPanel(x - 4, y - 13, 112, 22, 0x8A3CFF);
        // 60 ticks left shows as 60 / 2 = 30, then 30 / 10.0 = 3.0s.
        mc.field_71466_p.func_78261_a("Black Coffin Lv " + data.func_74762_e(KEY_LEVEL) + " §7" + rem / 2 / 10.0D + "s", x, y - 10, 0xFFFFFFFF);
        HexOrbHudStyle.drawBossBar(x, y, 104, 5, rem / (float) data.func_74762_e(KEY_MAX), "purple", 0x8A3CFF, now);
    }
}
