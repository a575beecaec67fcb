/*
 * Registers the orb select and use keys and sends one packet to the server for each press of
 * either. The key handler only runs after init has created the bindings and registered this class
 * on the FML bus.
 */
package com.example.examplemod.client.fractured;

import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketFracturedAction;
import com.example.examplemod.network.PacketOrbSelect;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

/** The orb select and use keys; the server checks both. */
@SideOnly(Side.CLIENT)
public class FracturedClientBootstrap {
    /**
     * Both bindings stay null until init runs.
     */
    private static KeyBinding select, use;

    /**
     * Call once: a second call would register two more bindings and a second handler that sends
     * its own packets.
     */
    public static void init() {
        select = new KeyBinding("key.hexcolortext.orb_select", Keyboard.KEY_V, "key.categories.hexcolortext");
        use = new KeyBinding("key.hexcolortext.orb_use", Keyboard.KEY_C, "key.categories.hexcolortext");
        ClientRegistry.registerKeyBinding(select);
        ClientRegistry.registerKeyBinding(use);
        FMLCommonHandler.instance().bus().register(new FracturedClientBootstrap());
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        while (select.func_151468_f()) HexFracNet.CHANNEL.sendToServer(new PacketOrbSelect());
        while (use.func_151468_f()) HexFracNet.CHANNEL.sendToServer(new PacketFracturedAction());
    }
}
