// Stand-in for Minecraft 1.7.10's AxisAlignedBB (not Mojang's code).
package net.minecraft.util;

public class AxisAlignedBB {
    public double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    protected AxisAlignedBB(double x0, double y0, double z0, double x1, double y1, double z1) {
        func_72324_b(x0, y0, z0, x1, y1, z1);
    }

    public static AxisAlignedBB func_72330_a(double x0, double y0, double z0, double x1, double y1, double z1) {
        return new AxisAlignedBB(x0, y0, z0, x1, y1, z1);
    }

    public AxisAlignedBB func_72324_b(double x0, double y0, double z0, double x1, double y1, double z1) {
        field_72340_a = x0; field_72338_b = y0; field_72339_c = z0;
        field_72336_d = x1; field_72337_e = y1; field_72334_f = z1;
        return this;
    }

    /** Grows the box by the amounts on every side. */
    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return func_72330_a(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    /** Stretches the box toward the signed amounts. */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return func_72330_a(field_72340_a + Math.min(0, x), field_72338_b + Math.min(0, y), field_72339_c + Math.min(0, z),
                field_72336_d + Math.max(0, x), field_72337_e + Math.max(0, y), field_72334_f + Math.max(0, z));
    }

    public boolean func_72326_a(AxisAlignedBB o) {
        return o.field_72336_d > field_72340_a && o.field_72340_a < field_72336_d
                && o.field_72337_e > field_72338_b && o.field_72338_b < field_72337_e
                && o.field_72334_f > field_72339_c && o.field_72339_c < field_72334_f;
    }

    public boolean func_72318_a(Vec3 v) {
        return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d
                && v.field_72448_b > field_72338_b && v.field_72448_b < field_72337_e
                && v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f;
    }

    /** The first point where the segment from a to b enters the box, or null (slab test). */
    public MovingObjectPosition func_72327_a(Vec3 a, Vec3 b) {
        double[] lo = {field_72340_a, field_72338_b, field_72339_c}, hi = {field_72336_d, field_72337_e, field_72334_f};
        double[] p = {a.field_72450_a, a.field_72448_b, a.field_72449_c};
        double[] d = {b.field_72450_a - p[0], b.field_72448_b - p[1], b.field_72449_c - p[2]};
        double tMin = 0, tMax = 1;
        int side = -1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9) {
                if (p[i] < lo[i] || p[i] > hi[i]) return null;
                continue;
            }
            double t0 = (lo[i] - p[i]) / d[i], t1 = (hi[i] - p[i]) / d[i];
            // Face numbers differ from Minecraft: here 0 and 1 are the low and high x faces, 2 and
            // 3 y, 4 and 5 z, where Minecraft uses 4 and 5 for x, 0 and 1 for y, and 2 and 3 for
            // z.
            int s = d[i] > 0 ? i * 2 : i * 2 + 1;
            if (t0 > t1) { double t = t0; t0 = t1; t1 = t; }
            if (t0 > tMin) { tMin = t0; side = s; }
            tMax = Math.min(tMax, t1);
            if (tMin > tMax) return null;
        }
        // A segment that starts inside the box gives null here, while Minecraft returns the point
        // where it leaves the box.
        if (side < 0) return null;
        Vec3 hit = Vec3.func_72443_a(p[0] + d[0] * tMin, p[1] + d[1] * tMin, p[2] + d[2] * tMin);
        return new MovingObjectPosition(0, 0, 0, side, hit);
    }

    public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}
