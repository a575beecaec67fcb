/*
 * Works out a second-function key by reading another mod's static KeyBinding through reflection,
 * caching the result, and falling back to left Ctrl when it can't be read. Key codes taken from
 * bindings are used to poll the keyboard or mouse directly, so "down" checks don't depend on the
 * binding's own state. The combo checks require that key to be held together with an action
 * binding.
 */
package com.example.examplemod.client.input;

import java.lang.reflect.Field;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Reads JRMC's static "Fn" KeyBinding by reflection; falls back to left Ctrl when it is not available.
 */
public final class JinSecondFnKeyBridge {

    private static final int FALLBACK_SECOND_FN_KEY = org.lwjgl.input.Keyboard.KEY_LCONTROL;

    /**
     * Set before the lookup is tried, so a failed lookup is never retried and the left Ctrl
     * fallback stays in use from then on.
     */
    private static boolean lookedUp;
    private static KeyBinding cachedSecondFn;

    private JinSecondFnKeyBridge() {
    }

    public static boolean isSecondFnDown() {
        KeyBinding fn = getSecondFnBinding();
        if (fn != null) return isBindingDown(fn);
        return Keyboard.isKeyDown(FALLBACK_SECOND_FN_KEY);
    }

    public static int getSecondFnKeyCode() {
        KeyBinding fn = getSecondFnBinding();
        if (fn != null) {
            try {
                return fn.func_151463_i();
            } catch (Throwable ignored) {
            }
        }
        return FALLBACK_SECOND_FN_KEY;
    }

    /**
     * True when the action is bound to the same code as the Fn key, e.g. both on left Ctrl, so
     * that holding Fn alone counts as the whole combo.
     */
    public static boolean isSecondFnKeyCode(KeyBinding action) {
        if (action == null) return false;
        try {
            return action.func_151463_i() == getSecondFnKeyCode();
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean isComboDown(KeyBinding action) {
        if (action == null) return false;
        boolean fnDown = isSecondFnDown();
        if (!fnDown) return false;
        if (isSecondFnKeyCode(action)) return true;
        return isBindingDown(action);
    }

    /**
     * Needs Fn held, then accepts either the action's own pressed check or an action sharing Fn's
     * key. Here fnDown is already true, so the final line reduces to the shared-key test.
     */
    public static boolean isComboPressed(KeyBinding action) {
        if (action == null) return false;
        boolean fnDown = isSecondFnDown();
        if (!fnDown) return false;
        try {
            if (action.func_151468_f()) return true;
        } catch (Throwable ignored) {
        }
        return isSecondFnKeyCode(action) && fnDown;
    }

    public static boolean isBindingDown(KeyBinding binding) {
        if (binding == null) return false;
        int code;
        try {
            code = binding.func_151463_i();
        } catch (Throwable ignored) {
            return false;
        }
        // Code 0 means unbound and never reads as down.
        if (code == 0) return false;
        try {
            if (code > 0) return Keyboard.isKeyDown(code);
            // Codes from -99 to -1 are neither keys nor mouse buttons.
            if (code > -100) return false;
            // Mouse buttons are stored offset by -100, e.g. -100 maps to button 0 and -99 to
            // button 1.
            int btn = code + 100;
            return btn >= 0 && Mouse.isButtonDown(btn);
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static KeyBinding getSecondFnBinding() {
        if (lookedUp) return cachedSecondFn;
        lookedUp = true;
        try {
            // Any failure, such as the class or field being absent, leaves the cache null.
            Class<?> cls = Class.forName("JinRyuu.JRMCore.JRMCoreKeyHandler");
            Field field = cls.getField("Fn");
            Object value = field.get(null);
            if (value instanceof KeyBinding) cachedSecondFn = (KeyBinding) value;
        } catch (Throwable ignored) {
            cachedSecondFn = null;
        }
        return cachedSecondFn;
    }
}
