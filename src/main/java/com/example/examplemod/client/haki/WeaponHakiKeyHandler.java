/*
 * Watches client input for weapon haki and sends packets to the server through HexFracNet.CHANNEL.
 * Key events detect a toggle, either second-fn plus Right Ctrl or a double tap of second-fn within
 * 350 ms. Client ticks time two hold gestures, a normal slash and a Sneak+RMB multi-slash. All
 * state is static and shared by the single registered instance. WeaponHakiHelper decides which
 * gestures the held stack allows, and socket data decides whether a normal slash is held with raw
 * RMB or with the blocking check. Each hold fires one packet, then needs a few consecutive
 * released ticks before it can fire again.
 */
package com.example.examplemod.client.haki;

import com.example.examplemod.api.HexSocketAPI;
import com.example.examplemod.client.input.JinSecondFnKeyBridge;
import com.example.examplemod.haki.WeaponHakiHelper;
import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketWeaponHakiSlash;
import com.example.examplemod.network.PacketWeaponHakiToggle;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class WeaponHakiKeyHandler {

    private static final int DOUBLE_TAP_WINDOW_MS = 350;
    private static final int SLASH_BLOCK_HOLD_TICKS = 14;        // normal weapon slash delay
    private static final int SLASH_BLOCK_RELEASE_RESET_TICKS = 4;
    private static final int MULTI_SLASH_HOLD_TICKS = 12;        // Sneak+RMB multi-slash delay
    private static final int MULTI_SLASH_RELEASE_RESET_TICKS = 4;

    private static boolean lastSecondFnDown = false;
    private static boolean rightCtrlComboWasDown = false;
    /**
     * Holds the time of a first tap awaiting a second one; 0 means no tap is pending.
     */
    private static long lastSecondFnTapMs = 0L;

    // Wait until the player continuously holds the slash input for about 0.7s,
    // fire once, and only reset after it has been released for a short grace window.
    private static int blockHoldTicks = 0;
    /**
     * Counts released ticks after a fired slash; slashFiredThisBlock stops a continuing hold from
     * firing again.
     */
    private static int nonBlockTicks = 0;
    private static boolean slashFiredThisBlock = false;

    private static int multiHoldTicks = 0;
    private static int multiReleaseTicks = 0;
    private static boolean multiSlashFiredThisHold = false;

    private static boolean registered = false;

    public static void register() {
        if (registered) return;
        registered = true;

        FMLCommonHandler.instance().bus().register(new WeaponHakiKeyHandler());
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        // State is sampled only when a key input event arrives, so edges are measured between
        // successive events rather than between ticks.
        boolean secondFnDown = JinSecondFnKeyBridge.isSecondFnDown();
        boolean rightCtrlDown = Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
        boolean comboDown = secondFnDown && rightCtrlDown;

        boolean toggledThisEvent = false;

        // toggledThisEvent stops the press that completes the Right Ctrl combination from also
        // being recorded as a tap. If Right Ctrl is already down when second-fn goes down, only
        // the toggle is sent.
        if (comboDown && !rightCtrlComboWasDown) {
            sendTogglePacket();
            toggledThisEvent = true;
        }

        rightCtrlComboWasDown = comboDown;

        if (!toggledThisEvent && secondFnDown && !lastSecondFnDown) {
            long now = System.currentTimeMillis();

            // Taps at 1000 ms and 1300 ms (300 ≤ 350) toggle and clear the pending tap, so a third
            // tap starts a new pair. Taps at 1000 ms and 1400 ms (400 > 350) do not toggle; 1400
            // becomes the new first tap.
            if (lastSecondFnTapMs > 0L && now - lastSecondFnTapMs <= DOUBLE_TAP_WINDOW_MS) {
                sendTogglePacket();
                lastSecondFnTapMs = 0L;
            } else {
                lastSecondFnTapMs = now;
            }
        }

        lastSecondFnDown = secondFnDown;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event == null || event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71441_e == null) {
            resetSlashHold();
            resetMultiSlashHold();
            return;
        }

        if (mc.field_71462_r != null) {
            resetSlashHold();
            resetMultiSlashHold();
            return;
        }

        EntityPlayerSP player = mc.field_71439_g;
        ItemStack held = player.func_70694_bm();
        boolean multiSlashWeapon = WeaponHakiHelper.canMultiSlashWith(held);
        boolean slashWeapon = WeaponHakiHelper.canActiveSlashWith(held);

        if (!slashWeapon && !multiSlashWeapon) {
            resetSlashHold();
            resetMultiSlashHold();
            return;
        }

        boolean sneaking = player.func_70093_af();
        boolean sneakRmb = sneaking && isRightMouseDown();

        // The multi-slash takes priority and clears the normal slash state, so the same hold never
        // builds toward both.
        if (sneakRmb && multiSlashWeapon) {
            // Multi-slash: Sneak + hold RMB for 0.6s.
            handleMultiSlashHold();
            resetNormalSlashOnly();
            return;
        }

        // Outside a multi-slash hold, count release ticks before another
        // full hold may fire again.
        handleMultiSlashRelease();

        if (!slashWeapon) {
            resetNormalSlashOnly();
            return;
        }

        // Do not allow Shift + hold-block to cast the normal weapon slash.
        if (sneaking) {
            resetNormalSlashOnly();
            return;
        }

        // Socketed weapons use a raw RMB hold as the slash input; plain weapons
        // use blocking/item-use instead.
        boolean socketedWeapon = hasSocketDataSafe(held);
        boolean slashHoldDown = socketedWeapon
                ? isRightMouseDown()
                : isBlocking(player);

        // The hold must be continuous: any released tick zeroes the count. After a fire, four
        // consecutive released ticks rearm it. Any held tick restarts that count, so releasing for
        // 3, holding for 1 and releasing for 3 does not rearm.
        if (!slashHoldDown) {
            blockHoldTicks = 0;

            if (slashFiredThisBlock) {
                nonBlockTicks++;
                if (nonBlockTicks >= SLASH_BLOCK_RELEASE_RESET_TICKS) {
                    slashFiredThisBlock = false;
                    nonBlockTicks = 0;
                }
            } else {
                nonBlockTicks = 0;
            }
            return;
        }

        nonBlockTicks = 0;

        if (slashFiredThisBlock) return;

        blockHoldTicks++;

        // The count reaches 14 on the 14th consecutive held tick, which sends one normal slash.
        if (blockHoldTicks >= SLASH_BLOCK_HOLD_TICKS) {
            sendSlashPacket(false);
            slashFiredThisBlock = true;
        }
    }

    /**
     * Same scheme as the normal slash: the packet fires on the 12th consecutive tick, and each
     * held tick resets the release count.
     */
    private static void handleMultiSlashHold() {
        multiReleaseTicks = 0;

        if (multiSlashFiredThisHold) return;

        multiHoldTicks++;
        if (multiHoldTicks >= MULTI_SLASH_HOLD_TICKS) {
            sendSlashPacket(true);
            multiSlashFiredThisHold = true;
        }
    }

    private static void handleMultiSlashRelease() {
        multiHoldTicks = 0;

        if (multiSlashFiredThisHold) {
            multiReleaseTicks++;
            if (multiReleaseTicks >= MULTI_SLASH_RELEASE_RESET_TICKS) {
                resetMultiSlashHold();
            }
            return;
        }

        multiReleaseTicks = 0;
    }

    private static boolean isRightMouseDown() {
        try {
            return Mouse.isButtonDown(1);
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * If func_70632_aY() throws or returns false, falls back to func_71039_bw() with a positive
     * func_71057_bx(); an exception there yields false.
     */
    private static boolean isBlocking(EntityPlayerSP player) {
        if (player == null) return false;

        // Try the blocking check first, then fall back to the item-in-use state.
        try {
            if (player.func_70632_aY()) return true;
        } catch (Throwable ignored) {}

        try {
            return player.func_71039_bw() && player.func_71057_bx() > 0;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Needs socket data with at least one filled socket. If the API call throws, a direct check of
     * the stack for "HexSockets" decides instead; that fallback has no filled-count condition, and
     * a second failure yields false.
     */
    private static boolean hasSocketDataSafe(ItemStack stack) {
        if (stack == null) return false;
        try {
            return HexSocketAPI.hasSocketData(stack) && HexSocketAPI.getSocketsFilled(stack) > 0;
        } catch (Throwable ignored) {
            try {
                return stack.func_77942_o() && stack.func_77978_p().func_74764_b("HexSockets");
            } catch (Throwable ignored2) {
                return false;
            }
        }
    }

    private static void resetNormalSlashOnly() {
        blockHoldTicks = 0;
        nonBlockTicks = 0;
        slashFiredThisBlock = false;
    }

    private static void resetSlashHold() {
        resetNormalSlashOnly();
    }

    private static void resetMultiSlashHold() {
        multiHoldTicks = 0;
        multiReleaseTicks = 0;
        multiSlashFiredThisHold = false;
    }

    /**
     * With a null CHANNEL the toggle or slash is dropped, yet callers still mark the hold as
     * fired.
     */
    private static void sendTogglePacket() {
        if (HexFracNet.CHANNEL != null) {
            HexFracNet.CHANNEL.sendToServer(new PacketWeaponHakiToggle());
        }
    }

    private static void sendSlashPacket(boolean multiSlash) {
        if (HexFracNet.CHANNEL != null) {
            HexFracNet.CHANNEL.sendToServer(new PacketWeaponHakiSlash(multiSlash));
        }
    }
}
