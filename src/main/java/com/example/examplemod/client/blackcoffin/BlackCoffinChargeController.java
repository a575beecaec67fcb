/*
 * Tracks how long the Black Coffin key has been held, counting once per client tick. On the first
 * held tick it sends the bound key code to the server, and on release it sends a cast request with
 * the charge reached. Other client code can read charge() for the current level.
 */
package com.example.examplemod.client.blackcoffin;

import com.example.examplemod.api.HexBlackCoffinScriptAPI;
import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketBlackCoffinCastRequest;
import com.example.examplemod.network.PacketBlackCoffinKeybindSync;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

/**
 * Holding the Black Coffin key charges; releasing it asks the server to cast.
 */
@SideOnly(Side.CLIENT)
public final class BlackCoffinChargeController {
    public static final KeyBinding KEY = new KeyBinding("key.hexcolortext.blackcoffin", Keyboard.KEY_G, "key.categories.hexcolortext");

    // Ticks held so far, -1 while the key is up.
    private static int chargeTicks = -1;
    /**
     * Guards register against adding a second tick listener, which would count each held tick
     * twice.
     */
    private static boolean registered;

    public static void register() {
        if (registered) return;
        registered = true;
        ClientRegistry.registerKeyBinding(KEY);
        FMLCommonHandler.instance().bus().register(new BlackCoffinChargeController());
    }

    /** 0..1 while charging, -1 otherwise. */
    public static float charge() {
        // The charge is clamped at 1. If CHARGE_TICKS were 40, ten held ticks would give 0.25 and
        // any count past 40 would stay at 1.
        return chargeTicks < 0 ? -1.0F : Math.min(1.0F, chargeTicks / (float) HexBlackCoffinScriptAPI.CHARGE_TICKS);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Acting only in the END phase counts each tick once, not twice.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        // An open screen counts as a release, so a charge never hangs on behind a menu.
        boolean down = mc.field_71439_g != null && mc.field_71462_r == null && KEY.func_151470_d();
        if (down && chargeTicks < 0) {
            chargeTicks = 0;
            // The press starts the count at 0 and sends the binding's current key code to the
            // server.
            HexFracNet.CHANNEL.sendToServer(new PacketBlackCoffinKeybindSync(KEY.func_151463_i()));
        } else if (down) {
            chargeTicks++;
        } else if (chargeTicks >= 0) {
            // charge() must be read before the reset; after it the value sent would be -1.
            HexFracNet.CHANNEL.sendToServer(new PacketBlackCoffinCastRequest(charge()));
            chargeTicks = -1;
        }
    }
}
