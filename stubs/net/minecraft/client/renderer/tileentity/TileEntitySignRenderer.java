// Stand-in for Minecraft 1.7.10's vanilla sign renderer (not Mojang's code): it draws the four
// lines with the game's font renderer.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySign;

public class TileEntitySignRenderer extends TileEntitySpecialRenderer {
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        TileEntitySign sign = (TileEntitySign) tile;
        FontRenderer font = func_147498_b();
        for (int i = 0; i < sign.field_145915_a.length; i++) {
            String line = sign.field_145915_a[i];
            font.func_78276_b(line, -font.func_78256_a(line) / 2, i * 10 - sign.field_145915_a.length * 5, 0);
        }
    }
}
