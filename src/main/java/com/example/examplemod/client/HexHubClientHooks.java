/*
 * Binds a key, H by default, that makes the client player send the /hexhub command whenever the
 * binding reports a press. The constructor registers the binding, and onKeyInput runs only once
 * the instance is also put on the bus that fires key input events.
 */
package com.example.examplemod.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class HexHubClientHooks {
    private static final KeyBinding HUB_KEY = new KeyBinding("Hex Hub", Keyboard.KEY_H, "HexColorText");

    public HexHubClientHooks() {
        ClientRegistry.registerKeyBinding(HUB_KEY);
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // As the command itself, so the hub and its rules stay on the server.
        if (HUB_KEY.func_151468_f() && mc.field_71439_g != null) mc.field_71439_g.func_71165_d("/hexhub");
    }
}
