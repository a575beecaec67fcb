// Stand-in for Minecraft 1.7.10's RenderBlocks (not Mojang's code): render bounds, and the standard
// block as six faces into the Tessellator (no icons, light or culling).
package net.minecraft.client.renderer;

import net.minecraft.block.Block;

public class RenderBlocks {
    public double field_147859_h, field_147855_j, field_147851_l, field_147861_i = 1.0D, field_147857_k = 1.0D, field_147853_m = 1.0D;

    public void func_147782_a(double x0, double y0, double z0, double x1, double y1, double z1) {
        field_147859_h = x0;
        field_147855_j = y0;
        field_147851_l = z0;
        field_147861_i = x1;
        field_147857_k = y1;
        field_147853_m = z1;
    }

    public boolean func_147736_d(Block block, int x, int y, int z, float r, float g, float b) {
        Tessellator.field_78398_a.func_78369_a(r, g, b, 1.0F);
        // Corner bits 1, 2, 4 take the max x, y, z.
        for (int k : new int[] {0, 1, 5, 4, 2, 6, 7, 3, 0, 2, 3, 1, 4, 5, 7, 6, 0, 4, 6, 2, 1, 3, 7, 5}) {
            Tessellator.field_78398_a.func_78377_a(x + ((k & 1) == 0 ? field_147859_h : field_147861_i),
                    y + ((k & 2) == 0 ? field_147855_j : field_147857_k), z + ((k & 4) == 0 ? field_147851_l : field_147853_m));
        }
        return true;
    }
}
