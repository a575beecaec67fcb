// Stand-in for LWJGL 2's Keyboard (not LWJGL's code): a key state the host program (or a test)
// sets, and the key codes by name.
package org.lwjgl.input;

public class Keyboard {
    public static final int KEY_ESCAPE = 1, KEY_1 = 2, KEY_2 = 3, KEY_3 = 4, KEY_4 = 5, KEY_5 = 6, KEY_6 = 7,
            KEY_7 = 8, KEY_8 = 9, KEY_9 = 10, KEY_R = 19, KEY_E = 18, KEY_LCONTROL = 29, KEY_LSHIFT = 42,
            KEY_RSHIFT = 54, KEY_RCONTROL = 157;

    private static final boolean[] down = new boolean[256];

    public static boolean isKeyDown(int key) { return key > 0 && key < 256 && down[key]; }

    public static void setKey(int key, boolean state) {
        down[key] = state;
    }

    public static int getKeyIndex(String name) {
        try {
            return Keyboard.class.getField("KEY_" + name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    public static final int KEY_BACK = 14;
    public static final int KEY_PRIOR = 201, KEY_NEXT = 209;
    public static final int KEY_G = 34;
    public static final int KEY_H = 35;
    public static final int KEY_C = 46, KEY_V = 47;
}
