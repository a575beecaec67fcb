// Stand-in for Minecraft 1.7.10's Entity (not Mojang's code): position, motion, a box that follows
// the position, a data watcher, a unique id, Forge's per-entity NBT store, and a simple move that
// lands on the ground.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextEntityID;

    private int field_145783_c = nextEntityID++;
    private final UUID uniqueId = UUID.randomUUID();
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public boolean field_70128_L;
    public boolean field_70145_X;
    public boolean field_70158_ak;
    public boolean field_70122_E;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    public int field_70172_ad;
    public int field_70173_aa;
    protected DataWatcher field_70180_af = new DataWatcher(this);
    private NBTTagCompound customEntityData;
    private boolean sneaking;

    public Entity(World world) {
        field_70170_p = world;
        func_70107_b(0, 0, 0);
        // The game registers watcher ids 0 and 1 before this; this stub registers neither.
        func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound tag);

    protected abstract void func_70014_b(NBTTagCompound tag);

    public int func_145782_y() { return field_145783_c; }

    public UUID func_110124_au() { return uniqueId; }

    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public void func_70071_h_() {
        // Only the tick count moves; the game's update also handles fire, water, portals and
        // previous positions.
        field_70173_aa++;
    }

    public void func_70106_y() { field_70128_L = true; }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float w = field_70130_N / 2.0F;
        field_70121_D.func_72324_b(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70177_z = yaw;
        field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    /** Moves by the amounts; without noClip it stops on the first solid block below. */
    public void func_70091_d(double dx, double dy, double dz) {
        double y = field_70163_u + dy;
        field_70122_E = false;
        // Tests one block at the target foot point; the game sweeps the whole box on each axis, so
        // walls stop nothing here.
        if (!field_70145_X && field_70170_p.func_147439_a((int) Math.floor(field_70165_t + dx), (int) Math.floor(y), (int) Math.floor(field_70161_v + dz))
                .func_149668_a(field_70170_p, 0, 0, 0) != null) {
            y = Math.floor(y) + 1.0D;
            field_70181_x = 0;
            field_70122_E = true;
        }
        func_70107_b(field_70165_t + dx, y, field_70161_v + dz);
        func_145775_I();
    }

    public float func_70047_e() { return field_70131_O * 0.85F; }

    public double func_70068_e(Entity o) {
        double dx = field_70165_t - o.field_70165_t, dy = field_70163_u - o.field_70163_u, dz = field_70161_v - o.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean func_70075_an() { return true; }

    public boolean func_70067_L() { return false; }

    public float func_70111_Y() { return 0.1F; }

    public Vec3 func_70040_Z() { return func_70676_i(1.0F); }

    /**
     * Ignores partialTicks; the game blends in the previous rotation below 1.
     */
    public Vec3 func_70676_i(float partialTicks) {
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        return Vec3.func_72443_a(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * The game keeps this as flag 1 of watcher id 0.
     */
    public boolean func_70093_af() { return sneaking; }

    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public String toString() {
        return getClass().getSimpleName() + "#" + field_145783_c + String.format(" (%.1f, %.1f, %.1f)", field_70165_t, field_70163_u, field_70161_v);
    }

    /** No language files: the class name without "Entity" stands for the translated entity name. */
    public String func_70005_c_() { return getClass().getSimpleName().replaceFirst("^Entity", ""); }

    /** doBlockCollisions: each block inside the box is told this entity is in it. */
    protected void func_145775_I() {
        AxisAlignedBB b = field_70121_D.func_72314_b(-0.001D, -0.001D, -0.001D);
        for (int x = (int) Math.floor(b.field_72340_a); x < b.field_72336_d; x++) {
            for (int y = (int) Math.floor(b.field_72338_b); y < b.field_72337_e; y++) {
                for (int z = (int) Math.floor(b.field_72339_c); z < b.field_72334_f; z++) field_70170_p.func_147439_a(x, y, z).func_149670_a(field_70170_p, x, y, z, this);
            }
        }
    }
    public int field_71093_bK;
    public boolean field_70133_I;
}
