// Stand-in for LWJGL 2's Mouse (not LWJGL's code): a button state the host (or a test) sets.
package org.lwjgl.input;

public class Mouse {
    private static final boolean[] down = new boolean[8];

    public static boolean isButtonDown(int button) { return button >= 0 && button < 8 && down[button]; }

    public static void setButton(int button, boolean state) { down[button] = state; }
}
