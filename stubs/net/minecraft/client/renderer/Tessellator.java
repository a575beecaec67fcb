// Stand-in for Minecraft 1.7.10's Tessellator (not Mojang's code): it takes the vertices and counts
// them, and draws nothing.
package net.minecraft.client.renderer;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    /** Vertices passed to draw calls since start. */
    public int verticesDrawn;
    private int pending;

    public void func_78382_b() { pending = 0; }

    public void func_78371_b(int mode) { pending = 0; }

    public void func_78377_a(double x, double y, double z) { pending++; }

    public void func_78374_a(double x, double y, double z, double u, double v) { pending++; }

    public void func_78369_a(float r, float g, float b, float a) {
    }

    public int func_78381_a() {
        verticesDrawn += pending;
        int n = pending;
        pending = 0;
        return n;
    }
}
