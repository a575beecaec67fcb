/*
 * Server-side homing for a dragon launched from a caster toward one target. Each tick it steps
 * toward the middle of the target, turns to face it, optionally drags the caster along, and deals
 * its damage once it is within reach. The method byte is synced through the data watcher so the
 * client can read it too.
 */
package com.example.examplemod.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.World;

/**
 * A flying dragon that homes on its target, hits it once and ends. Not saved: a loaded dragon has
 * no target and ends on its first tick.
 */
public class EntityHexDragon extends Entity {

    /**
     * Data watcher slot for the method byte, registered in entity init.
     */
    private static final int DW_METHOD = 20;
    /**
     * Blocks moved per tick, indexed by method.
     */
    private static final float[] SPEED = {1.6F, 1.1F, 0.8F};
    private static final int MAX_AGE = 100;

    /**
     * The caster and target are held as entity ids rather than references and are looked up again
     * each tick, so a target that has left the world is treated as gone.
     */
    private int casterId = -1;
    private int targetId = -1;
    private float damage;
    /**
     * When true, the caster is moved along with the dragon each tick.
     */
    private boolean carry;

    public EntityHexDragon(World world) {
        super(world);
        this.field_70145_X = true;
        this.func_70105_a(1.0F, 1.0F);
    }

    public EntityHexDragon(World world, EntityLivingBase caster, EntityLivingBase target, int method, float damage, boolean carry) {
        this(world);
        this.casterId = caster.func_145782_y();
        this.targetId = target.func_145782_y();
        this.damage = damage;
        this.carry = carry;
        this.field_70180_af.func_75692_b(DW_METHOD, Byte.valueOf((byte) method));
        // The dragon starts at 70% of the caster's eye height, facing where the caster faces.
        this.func_70012_b(caster.field_70165_t, caster.field_70163_u + caster.func_70047_e() * 0.7D, caster.field_70161_v,
                caster.field_70177_z, caster.field_70125_A);
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(DW_METHOD, Byte.valueOf((byte) 0));
    }

    /** 0 rush, 1 loop, 2 blast (HexDragonFistAPI.METHODS). */
    public int getMethod() {
        return this.field_70180_af.func_75683_a(DW_METHOD);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Clients run only the base update; movement and the hit are decided on the server.
        if (this.field_70170_p.field_72995_K) return;
        Entity target = this.field_70170_p.func_73045_a(this.targetId);
        Entity caster = this.field_70170_p.func_73045_a(this.casterId);
        // A target that is missing, not living or dead, or an age past 100 ticks, ends the dragon
        // without a hit.
        if (!(target instanceof EntityLivingBase) || target.field_70128_L || this.field_70173_aa > MAX_AGE) {
            this.func_70106_y();
            return;
        }
        double dx = target.field_70165_t - this.field_70165_t;
        double dy = target.field_70163_u + target.field_70131_O * 0.5D - this.field_70163_u;
        double dz = target.field_70161_v - this.field_70161_v;
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // The step never overshoots: at a distance of 0.9 it moves 0.9 even at rush speed.
        double step = Math.min(dist, SPEED[getMethod()]);
        // Rotation is tracked to the client, where the renderer lays the body out behind the head.
        this.field_70177_z = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        this.field_70125_A = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        if (dist > 0.0D) {
            this.func_70107_b(this.field_70165_t + dx / dist * step, this.field_70163_u + dy / dist * step, this.field_70161_v + dz / dist * step);
        }
        // The caster is placed so that its middle sits at the dragon's position.
        if (this.carry && caster instanceof EntityLivingBase && !caster.field_70128_L) {
            ((EntityLivingBase) caster).func_70634_a(this.field_70165_t, this.field_70163_u - caster.field_70131_O * 0.5D, this.field_70161_v);
        }
        // The dragon hits once the distance left after this step is under one block; for example,
        // 2.5 away at rush speed 1.6 leaves 0.9, so it strikes.
        if (dist - step < 1.0D) {
            // The launching melee hit leaves the target in its hurt frames, which would swallow this one.
            target.field_70172_ad = 0;
            // The damage source is named for the fist and credits the caster found this tick.
            target.func_70097_a(new EntityDamageSource("hexdragonfist", caster), this.damage);
            this.func_70106_y();
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
    }
}
