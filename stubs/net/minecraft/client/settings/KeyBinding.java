// Stand-in for Minecraft 1.7.10's KeyBinding (not Mojang's code): its key, whether it is held,
// and presses not yet taken by isPressed.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();

    private final int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
        ALL.add(this);
    }

    /** Called by the game on each key change. */
    public static void func_74510_a(int keyCode, boolean down) {
        for (KeyBinding k : ALL) {
            if (k.keyCode == keyCode) {
                k.pressed = down;
                if (down) k.pressTime++;
            }
        }
    }

    public int func_151463_i() { return keyCode; }

    public boolean func_151470_d() { return pressed; }

    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

}
