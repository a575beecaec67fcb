/*
 * Turns held key and mouse combinations into grapple request packets for the server. Pressing the
 * Shift hold combination sends a start. Letting it go sends a release carrying the look vector.
 * Pressing the non-Shift combination within a short window after a release sends a smash. One
 * instance is registered on the FML bus, and its tick handler keeps the latch flags and countdown
 * as instance state. All three are cleared whenever any guard at the top of the tick fails;
 * sending goes through HexFracNet.CHANNEL and is skipped while that is null.
 */
package com.example.examplemod.client.grapple;

import com.example.examplemod.client.input.JinSecondFnKeyBridge;
import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketGrappleRequest;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public final class GrappleInputController {

    private static final boolean DEBUG = false;

    private static boolean registered = false;

    // Ticks after a throw during which a slam input is accepted.
    private static final int LOCAL_COMBO_WINDOW_TICKS = 14;

    /**
     * Set while the Shift hold combination is down after a start was sent; its falling edge
     * produces the release packet.
     */
    private boolean triggerLatched = false;
    /**
     * Blocks a combination that is still held from firing a smash repeatedly, or from counting as
     * a smash just because it was still down at release.
     */
    private boolean comboLatched = false;
    private int localComboTicks = 0;

    public static void register() {
        if (registered) return;
        registered = true;
        FMLCommonHandler.instance().bus().register(new GrappleInputController());
        debug("registered client grapple input controller");
    }

    // Local status messages are disabled.
    private static void clientStatus(Minecraft mc, String msg) { }

    // Debug output is disabled.
    private static void debug(String msg) { }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        final Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71441_e == null) {
            triggerLatched = false;
            comboLatched = false;
            localComboTicks = 0;
            return;
        }
        if (mc.field_71462_r != null) {
            triggerLatched = false;
            comboLatched = false;
            localComboTicks = 0;
            return;
        }

        final EntityPlayer self = mc.field_71439_g;
        if (self == null || self.field_70128_L) {
            triggerLatched = false;
            comboLatched = false;
            localComboTicks = 0;
            return;
        }

        final boolean secondFn = JinSecondFnKeyBridge.isSecondFnDown();
        final boolean shiftDown = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
        final boolean mmb = Mouse.isButtonDown(2);
        final boolean rmb = Mouse.isButtonDown(1);
        final boolean r = Keyboard.isKeyDown(Keyboard.KEY_R);

        // triggerDown needs Shift and comboDown does not, so triggerDown implies comboDown.
        final boolean triggerDown = secondFn && shiftDown && (mmb || rmb || r);
        final boolean comboDown = secondFn && (r || mmb || rmb);

        // The window is decremented before it is checked, so a value of 14 set on the release tick
        // allows a smash on each of the next 14 ticks. Because this check runs first, a fresh full
        // Shift press inside the window is sent as a smash. If Shift is still held on the next
        // tick, a new start follows.
        if (localComboTicks > 0) {
            localComboTicks--;
            if (comboDown && !comboLatched) {
                comboLatched = true;
                // Zeroing the window allows at most one smash per release, and the return skips
                // the hold checks on this tick.
                localComboTicks = 0;
                clientStatus(mc, "§5Slam input detected§7 (R / MMB / RMB)");
                send((byte) 2);
                return;
            }
            // Clearing the latch once the keys are up lets the next press count as a fresh smash
            // input.
            if (!comboDown) comboLatched = false;
        } else {
            if (!comboDown) comboLatched = false;
        }

        if (triggerDown && !triggerLatched) {
            triggerLatched = true;
            // A new hold cancels any pending smash window.
            localComboTicks = 0;
            comboLatched = false;
            clientStatus(mc, "§bHold input detected§7 (Shift+MMB / Shift+RMB / Shift+R)");
            send((byte) 0);
            return;
        }

        // Letting go of any part of the hold combination ends it, including Shift alone. If
        // second-fn and a button are still down at that moment, comboLatched starts true, and the
        // player must let go and press again to smash.
        if (!triggerDown && triggerLatched) {
            triggerLatched = false;
            localComboTicks = LOCAL_COMBO_WINDOW_TICKS;
            comboLatched = comboDown;
            clientStatus(mc, "§dThrow input detected§7 (then slam window)");
            send((byte) 1);
        }
    }

    /**
     * Builds the packet for byte 0 (start), 1 (release) or 2 (smash), the same codes actionName
     * labels. Release gets the three look-vector components when they can be read, otherwise the
     * plain packet is sent.
     */
    private void send(byte action) {
        if (HexFracNet.CHANNEL == null) {
            debug("send skipped: HexFracNet.CHANNEL is null");
            return;
        }

        PacketGrappleRequest msg = new PacketGrappleRequest(action);

        if (action == 1) {
            // Only the release action carries the client's look vector.
            final Minecraft mc = Minecraft.func_71410_x();
            final EntityPlayer self = (mc == null) ? null : mc.field_71439_g;
            final Vec3 look = (self == null) ? null : self.func_70040_Z();
            if (look != null) {
                msg = new PacketGrappleRequest(action, look.field_72450_a, look.field_72448_b, look.field_72449_c);
            }
        }

        debug("sending grapple packet action=" + actionName(action));
        HexFracNet.CHANNEL.sendToServer(msg);
    }

    /**
     * Any byte other than 1 or 2 is labelled "start".
     */
    private static String actionName(byte action) {
        if (action == 1) return "release";
        if (action == 2) return "smash";
        return "start";
    }
}
