// Stand-in for Minecraft 1.7.10's ScaledResolution (not Mojang's code): the largest GUI scale that
// keeps at least 320 by 240 scaled pixels.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int width;
    private final int height;

    public ScaledResolution(Minecraft mc, int displayWidth, int displayHeight) {
        int scale = 1;
        while (displayWidth / (scale + 1) >= 320 && displayHeight / (scale + 1) >= 240) scale++;
        width = displayWidth / scale;
        height = displayHeight / scale;
    }

    public int func_78326_a() { return width; }

    public int func_78328_b() { return height; }
}
