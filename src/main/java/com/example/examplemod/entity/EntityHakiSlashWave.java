/*
 * Runs a slash-wave entity that flies in a straight line from its owner along the owner's facing
 * and damages living entities inside a blade-shaped volume around it. The constructors store the
 * type, mode, range, width, lifetime and a unit direction in field_70180_af slots, and the getters
 * read them back from there. Each update first counts down an activation delay. It then moves the
 * wave at a speed set by its type; when field_72995_K is false, it also hits, pushes and draws
 * particles for the targets it reaches. The wave removes itself once its age reaches its lifetime
 * or its distance from the start point reaches its range. hitIds makes sure each target is damaged
 * at most once per wave, and func_70014_b and func_70037_a store and restore the state.
 */
package com.example.examplemod.entity;

import com.example.examplemod.haki.WeaponHakiHelper;
import com.example.examplemod.server.WeaponHakiEventHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityHakiSlashWave extends Entity {

    /**
     * Values stored in the DW_TYPE slot; any value other than TYPE_SCYTHE is handled as the sword
     * form throughout.
     */
    public static final byte TYPE_SWORD = 0;
    public static final byte TYPE_SCYTHE = 1;

    /**
     * Slot indices in field_70180_af, registered in func_70088_a. Each index must stay unique
     * within the entity.
     */
    private static final int DW_OWNER = 20;
    private static final int DW_TYPE = 21;
    private static final int DW_MODE = 22;
    private static final int DW_RANGE = 23;
    private static final int DW_WIDTH = 24;
    private static final int DW_LIFE = 25;
    private static final int DW_DX = 26;
    private static final int DW_DY = 27;
    private static final int DW_DZ = 28;
    private static final int DW_VARIANT = 29;
    private static final int DW_HAKAI = 30;
    private static final int DW_DELAY = 31;

    /**
     * Counts update ticks after the activation delay ends, so time spent waiting does not use up
     * the lifetime.
     */
    private int age;
    private float damage;
    /**
     * Entity ids added only after a damage call reports success, so a target whose hit failed can
     * still be hit on a later tick.
     */
    private final Set<Integer> hitIds = new HashSet<Integer>();
    /**
     * Point the wave started from, used by distanceTravelled to enforce the range. startSet
     * records that it has been filled in.
     */
    private double startX;
    private double startY;
    private double startZ;
    private boolean startSet;
    /**
     * Kept only in this field and in NBT, not in a data slot, and none of the constructors set it.
     * When true, it enlarges the hit volume, adds knockback and changes the target's counters in
     * prepareComboHit and finishComboHit.
     */
    private boolean multiHitWave;

    /**
     * World-only constructor; it leaves startSet false, so the first update takes the current
     * position as the start.
     */
    public EntityHakiSlashWave(World world) {
        super(world);
        this.field_70145_X = true;
        this.field_70158_ak = true;
        this.func_70105_a(0.85F, 1.25F);
    }

    public EntityHakiSlashWave(
            World world,
            EntityPlayer owner,
            byte slashType,
            int hakiMode,
            float damage,
            double range,
            double width
    ) {
        // The cast picks the EntityLivingBase overload; without it this call would name this same
        // constructor again.
        this(world, (EntityLivingBase) owner, slashType, hakiMode, damage, range, width, 0, false);
    }

    public EntityHakiSlashWave(
            World world,
            EntityPlayer owner,
            byte slashType,
            int hakiMode,
            float damage,
            double range,
            double width,
            int visualVariant,
            boolean hakaiEnabled
    ) {
        this(world, (EntityLivingBase) owner, slashType, hakiMode, damage, range, width, visualVariant, hakaiEnabled);
    }

    public EntityHakiSlashWave(
            World world,
            EntityLivingBase owner,
            byte slashType,
            int hakiMode,
            float damage,
            double range,
            double width
    ) {
        this(world, owner, slashType, hakiMode, damage, range, width, 0, false);
    }

    /**
     * Main constructor, used by all the other owner overloads. Without an owner, the position and
     * direction keep their defaults and the owner id stays -1, so damageAlongWave does nothing.
     */
    public EntityHakiSlashWave(
            World world,
            EntityLivingBase owner,
            byte slashType,
            int hakiMode,
            float damage,
            double range,
            double width,
            int visualVariant,
            boolean hakaiEnabled
    ) {
        this(world);
        this.damage = damage;
        this.setSlashType(slashType);
        this.setHakiMode(hakiMode);
        this.setRange((float) range);
        this.setWaveWidth((float) width);
        this.setVisualVariant(visualVariant);
        this.setHakaiEnabled(hakaiEnabled);
        // Lifetime is the number of steps needed to cover the range, plus 3, and at least 8.
        // Example: range 20 with a sword at speed 1.62 gives ceil(12.35) + 3 = 16; a scythe at
        // 1.12 gives ceil(17.86) + 3 = 21.
        this.setLifeTicks(Math.max(8, (int) Math.ceil(range / getSpeedForType(slashType)) + 3));

        if (owner != null) {
            this.setOwnerId(owner.func_145782_y());
            double x = owner.field_70165_t;
            // Spawns at 62% of the owner's func_70047_e height above its base, not at its feet.
            double y = owner.field_70163_u + owner.func_70047_e() * 0.62D;
            double z = owner.field_70161_v;
            this.func_70107_b(x, y, z);
            this.startX = x;
            this.startY = y;
            this.startZ = z;
            this.startSet = true;

            // Turns the owner's angles into a unit vector. With yaw 0 and pitch 0 the wave heads
            // along +Z (0,0,1); a yaw of 90 gives (-1,0,0); a pitch of 30 gives dy = -0.5 with a
            // horizontal part of 0.866.
            double yaw = Math.toRadians(owner.field_70177_z);
            double pitch = Math.toRadians(owner.field_70125_A);
            double pitchCos = Math.cos(pitch);
            double dx = -Math.sin(yaw) * pitchCos;
            double dy = -Math.sin(pitch);
            double dz = Math.cos(yaw) * pitchCos;
            this.setDirection(dx, dy, dz);
        }
    }

    /**
     * Defaults read by the getters until they are set. A wave built with only a World has no
     * owner, is a sword, travels along +Z, and has range 20, width 1.6, life 14 and no delay.
     */
    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(DW_OWNER, Integer.valueOf(-1));
        this.field_70180_af.func_75682_a(DW_TYPE, Byte.valueOf(TYPE_SWORD));
        this.field_70180_af.func_75682_a(DW_MODE, Integer.valueOf(0));
        this.field_70180_af.func_75682_a(DW_RANGE, Float.valueOf(20.0F));
        this.field_70180_af.func_75682_a(DW_WIDTH, Float.valueOf(1.6F));
        this.field_70180_af.func_75682_a(DW_LIFE, Integer.valueOf(14));
        this.field_70180_af.func_75682_a(DW_DX, Float.valueOf(0.0F));
        this.field_70180_af.func_75682_a(DW_DY, Float.valueOf(0.0F));
        this.field_70180_af.func_75682_a(DW_DZ, Float.valueOf(1.0F));
        this.field_70180_af.func_75682_a(DW_VARIANT, Integer.valueOf(0));
        this.field_70180_af.func_75682_a(DW_HAKAI, Byte.valueOf((byte) 0));
        this.field_70180_af.func_75682_a(DW_DELAY, Integer.valueOf(0));
    }
    /**
     * Writes each slot again with what its getter returns. The variant getter clamps to 0..4 and
     * the delay getter to 0 or more, so out-of-range stored values are written back clamped.
     */
    public void syncToClients() {
        this.field_70180_af.func_75692_b(DW_OWNER, Integer.valueOf(this.getOwnerId()));
        this.field_70180_af.func_75692_b(DW_TYPE, Byte.valueOf(this.getSlashType()));
        this.field_70180_af.func_75692_b(DW_MODE, Integer.valueOf(this.getHakiMode()));
        this.field_70180_af.func_75692_b(DW_RANGE, Float.valueOf(this.getRange()));
        this.field_70180_af.func_75692_b(DW_WIDTH, Float.valueOf(this.getWaveWidth()));
        this.field_70180_af.func_75692_b(DW_LIFE, Integer.valueOf(this.getLifeTicks()));
        this.field_70180_af.func_75692_b(DW_DX, Float.valueOf(this.getDirX()));
        this.field_70180_af.func_75692_b(DW_DY, Float.valueOf(this.getDirY()));
        this.field_70180_af.func_75692_b(DW_DZ, Float.valueOf(this.getDirZ()));
        this.field_70180_af.func_75692_b(DW_VARIANT, Integer.valueOf(this.getVisualVariant()));
        this.field_70180_af.func_75692_b(DW_HAKAI, Byte.valueOf((byte) (this.isHakaiEnabled() ? 1 : 0)));
        this.field_70180_af.func_75692_b(DW_DELAY, Integer.valueOf(this.getActivationDelayTicks()));
    }


    public void func_70071_h_() {
        super.func_70071_h_();

        // Covers waves that never went through the owner constructor, and loaded ones whose
        // StartSet was false.
        if (!this.startSet) {
            this.startX = this.field_70165_t;
            this.startY = this.field_70163_u;
            this.startZ = this.field_70161_v;
            this.startSet = true;
        }

        // While the delay is positive, the wave neither moves, hits nor ages; a delay of 3 holds
        // it still for three updates.
        int delay = this.getActivationDelayTicks();
        if (delay > 0) {
            this.setActivationDelayTicks(delay - 1);
            return;
        }

        // Both branches move the wave, so its position advances the same way either way; damage
        // and particles run only when field_72995_K is false.
        if (!this.field_70170_p.field_72995_K) {
            this.moveWave();
            this.damageAlongWave();
            this.spawnTrailParticles();
        } else {
            this.moveWave();
        }

        this.age++;
        // Whichever limit comes first ends the wave. A sword with range 20 and life 16 travels
        // 1.62 per tick and passes 20 on its 13th move, before the age limit.
        if (this.age >= this.getLifeTicks() || this.distanceTravelled() >= this.getRange()) {
            this.func_70106_y();
        }
    }

    /**
     * Steps by speed times the stored unit direction, so each move covers exactly the type's
     * speed.
     */
    private void moveWave() {
        double speed = getSpeedForType(this.getSlashType());
        this.func_70107_b(
                this.field_70165_t + this.getDirX() * speed,
                this.field_70163_u + this.getDirY() * speed,
                this.field_70161_v + this.getDirZ() * speed
        );
    }

    /**
     * With no living owner found, nothing is hit. Scythe waves get 0.55 more width here, before
     * isInsideBladeVolume adds its own type bonus.
     */
    private void damageAlongWave() {
        EntityLivingBase owner = this.getOwnerLiving();
        if (owner == null) {
            return;
        }

        double width = this.getWaveWidth();
        if (this.getSlashType() == TYPE_SCYTHE) {
            width += 0.550D;
        }

        // Coarse search box: the entity's box enlarged by width + 0.75 on the first and third axes
        // and 1.90 on the second. isInsideBladeVolume then applies the exact shape.
        AxisAlignedBB bb = this.field_70121_D.func_72314_b(width + 0.750D, 1.90D, width + 0.750D);
        List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, bb);

        for (int i = 0; i < list.size(); i++) {
            Object obj = list.get(i);
            if (!(obj instanceof EntityLivingBase)) {
                continue;
            }
            EntityLivingBase living = (EntityLivingBase) obj;
            // Skips the owner, entities with field_70128_L set, and entities already in hitIds, so
            // no target takes a second hit from this wave.
            if (living == owner || living.field_70128_L || hitIds.contains(Integer.valueOf(living.func_145782_y()))) {
                continue;
            }
            if (!isInsideBladeVolume(living, width)) {
                continue;
            }

            // Damage-type name passed to the damage call: haki forms when the mode is above
            // MODE_OFF, plain forms otherwise, and reaping names for scythes.
            String type = this.getHakiMode() > WeaponHakiHelper.MODE_OFF
                    ? (this.getSlashType() == TYPE_SCYTHE ? "hexhaki_reaping_wave" : "hexhaki_sword_slash_wave")
                    : (this.getSlashType() == TYPE_SCYTHE ? "hexscythe_reaping_wave" : "hexsword_slash_wave");

            // prepareComboHit must run before the damage call and finishComboHit after it. Both do
            // nothing unless multiHitWave is set.
            prepareComboHit(living);
            boolean applied = dealSlashDamage(owner, living, damage, type);
            // Push, particles and the hitIds entry happen only on a successful hit, so a refused
            // hit leaves the target free to be hit later.
            if (applied) {
                hitIds.add(Integer.valueOf(living.func_145782_y()));
                finishComboHit(living);
                pushTarget(living);
                spawnImpactParticles(living);
            }
        }
    }

    /**
     * Player owners go through WeaponHakiEventHandler. Other owners use a damage source built from
     * the owner, and if that throws, field_76377_j instead. If both throw, the result is false and
     * the target is not recorded.
     */
    private boolean dealSlashDamage(EntityLivingBase owner, EntityLivingBase target, float amount, String type) {
        if (owner == null || target == null || target.field_70128_L) {
            return false;
        }

        if (owner instanceof EntityPlayer) {
            return WeaponHakiEventHandler.dealHakiDamageAllTypes((EntityPlayer) owner, target, amount, type);
        }

        try {
            return target.func_70097_a(DamageSource.func_76358_a(owner), amount);
        } catch (Throwable ignored) {
            try {
                return target.func_70097_a(DamageSource.field_76377_j, amount);
            } catch (Throwable ignored2) {
                return false;
            }
        }
    }

    /**
     * Measures the target's point at 55% of its height against the wave centre, split into a
     * component along the direction and a distance from the axis, giving a short cylinder around
     * the path.
     */
    private boolean isInsideBladeVolume(EntityLivingBase living, double width) {
        double dx = living.field_70165_t - this.field_70165_t;
        double dy = (living.field_70163_u + living.field_70131_O * 0.55D) - this.field_70163_u;
        double dz = living.field_70161_v - this.field_70161_v;

        double fx = this.getDirX();
        double fy = this.getDirY();
        double fz = this.getDirZ();

        // Distance along the travel direction, then distance from that axis
        double along = dx * fx + dy * fy + dz * fz;
        // Half-length of the cylinder along the path: 1.35 for swords and 1.80 for scythes.
        // Multi-hit adds 0.80 or 0.95, so a multi-hit scythe reaches 2.75 in front of and behind
        // the centre.
        double alongLimit = this.getSlashType() == TYPE_SCYTHE ? 1.80D : 1.35D;
        if (multiHitWave) alongLimit += this.getSlashType() == TYPE_SCYTHE ? 0.950D : 0.800D;
        if (Math.abs(along) > alongLimit) {
            return false;
        }

        // Removes the along-axis part, leaving the sideways offset whose length is the radial
        // distance.
        double px = dx - fx * along;
        double py = dy - fy * along;
        double pz = dz - fz * along;
        double radial = Math.sqrt(px * px + py * py + pz * pz);
        double bladeWidth = width + (this.getSlashType() == TYPE_SCYTHE ? 0.550D : 0.150D);
        if (multiHitWave) bladeWidth += this.getSlashType() == TYPE_SCYTHE ? 0.780D : 0.580D;

        // The radius allows at least 0.35 for the target's size, or half its field_70130_N if that
        // is larger. Example: a sword with width 1.6 and a target of 0.6 gives 1.6 + 0.15 + 0.35 =
        // 2.1. A scythe is passed 2.15 and reaches 2.7.
        return radial <= bladeWidth + Math.max(0.350D, living.field_70130_N * 0.50D);
    }

    /**
     * Sets field_70172_ad to zero just before a multi-hit wave's damage call. Any throw is ignored
     * so the hit still goes ahead.
     */
    private void prepareComboHit(EntityLivingBase living) {
        if (!multiHitWave || living == null) {
            return;
        }
        try {
            living.field_70172_ad = 0;
        } catch (Throwable ignored) {
        }
    }

    /**
     * After a multi-hit, caps field_70172_ad at 1 and field_70737_aN at 4, leaving smaller values
     * as they are.
     */
    private void finishComboHit(EntityLivingBase living) {
        if (!multiHitWave || living == null) {
            return;
        }
        try {
            if (living.field_70172_ad > 1) {
                living.field_70172_ad = 1;
            }
            if (living.field_70737_aN > 4) {
                living.field_70737_aN = 4;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Horizontal push follows the wave direction, and the upward push is fixed. Example: a
     * multi-hit sword at conqueror mode or above gets 0.46 + 0.16 + 0.18 = 0.80; heading along
     * (0,0,1), that adds 0.80 to field_70179_y and 0.065 to field_70181_x.
     */
    private void pushTarget(EntityLivingBase living) {
        double knock = this.getSlashType() == TYPE_SCYTHE ? 0.720D : 0.460D;
        if (multiHitWave) knock += this.getSlashType() == TYPE_SCYTHE ? 0.120D : 0.160D;
        if (this.getHakiMode() >= WeaponHakiHelper.MODE_CONQUEROR) knock += 0.180D;
        living.field_70159_w += this.getDirX() * knock;
        living.field_70179_y += this.getDirZ() * knock;
        living.field_70181_x += this.getSlashType() == TYPE_SCYTHE ? 0.110D : 0.065D;
    }

    /**
     * Only runs on a WorldServer, because spawnParticles casts to it.
     */
    private void spawnTrailParticles() {
        if (!(this.field_70170_p instanceof WorldServer)) {
            return;
        }

        int mode = this.getHakiMode();
        boolean scythe = this.getSlashType() == TYPE_SCYTHE;
        int variant = this.getVisualVariant();
        boolean hakai = this.isHakaiEnabled();
        // The checks run in order: hakai comes before any mode, MODE_RYUO or above comes next,
        // then any mode above MODE_OFF, with crit as the fallback.
        String particle = hakai ? "portal" : (mode >= WeaponHakiHelper.MODE_RYUO ? "magicCrit" : (mode > WeaponHakiHelper.MODE_OFF ? (scythe ? "portal" : "reddust") : "crit"));

        // Horizontal vector perpendicular to the travel direction
        double fx = this.getDirX();
        double fz = this.getDirZ();
        // (fz, -fx) lies flat and at right angles to the travel direction. Straight up or down it
        // has zero length, so the X axis is used instead to avoid dividing by zero.
        double rightX = fz;
        double rightZ = -fx;
        double rLen = Math.sqrt(rightX * rightX + rightZ * rightZ);
        if (rLen < 0.0001D) {
            rightX = 1.0D;
            rightZ = 0.0D;
        } else {
            rightX /= rLen;
            rightZ /= rLen;
        }

        // Points are spread from -ribs to +ribs across the wave. A sword uses 3, giving 7 points;
        // with width 1.6 the outer ones sit at ±0.88. A scythe with variant 0 uses 5, giving 11
        // points out to ±1.31.
        int ribs = scythe ? (4 + Math.max(1, variant)) : 3;
        for (int i = -ribs; i <= ribs; i++) {
            double t = ribs == 0 ? 0.0D : (double) i / (double) ribs;
            double side = t * this.getWaveWidth() * (scythe ? 0.820D : 0.550D);
            // The vertical wobble depends on age plus index, so it shifts along the arc from tick
            // to tick.
            double curve = Math.sin((this.age + i) * 0.340D) * (scythe ? 0.320D : 0.180D);
            double x = this.field_70165_t + rightX * side;
            double y = this.field_70163_u + curve;
            double z = this.field_70161_v + rightZ * side;

            // Integer division: a scythe spawns 2 per point at variants 0 to 1, 3 at variants 2 to
            // 3, and 4 at variant 4.
            int count = scythe ? (2 + Math.max(1, variant) / 2) : 2;
            spawnParticles(particle, x, y, z, count, 0.050D, 0.060D, 0.050D, 0.012D);
            // i & 1 is also 0 for negative even i, so every other point gets the extra particles,
            // including the centre.
            if ((i & 1) == 0) {
                spawnParticles(mode > WeaponHakiHelper.MODE_OFF ? "magicCrit" : "crit", x, y, z, 1, 0.030D, 0.040D, 0.030D, 0.010D);
            }
            if (mode > WeaponHakiHelper.MODE_OFF && (i & 1) == 0) {
                spawnParticles("smoke", x, y, z, 1, 0.040D, 0.050D, 0.040D, 0.006D);
            }
        }

        // Extra particles on even ages only, halving their rate.
        if (hakai && this.age % 2 == 0) {
            spawnParticles("portal", this.field_70165_t, this.field_70163_u, this.field_70161_v, scythe ? (4 + variant) : 4, this.getWaveWidth() * 0.180D, 0.240D, this.getWaveWidth() * 0.180D, 0.020D);
            spawnParticles("witchMagic", this.field_70165_t, this.field_70163_u, this.field_70161_v, scythe ? (4 + variant) : 3, this.getWaveWidth() * 0.160D, 0.200D, this.getWaveWidth() * 0.160D, 0.012D);
            spawnParticles("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, scythe ? 3 : 2, 0.140D, 0.180D, 0.140D, 0.010D);
        }
        if (mode >= WeaponHakiHelper.MODE_CONQUEROR && this.age % 2 == 0) {
            spawnParticles("reddust", this.field_70165_t, this.field_70163_u, this.field_70161_v, scythe ? 12 : 8, this.getWaveWidth() * 0.260D, 0.340D, this.getWaveWidth() * 0.260D, 0.0D);
            spawnParticles("fireworksSpark", this.field_70165_t, this.field_70163_u, this.field_70161_v, scythe ? 5 : 3, this.getWaveWidth() * 0.180D, 0.240D, this.getWaveWidth() * 0.180D, 0.030D);
            spawnParticles("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, scythe ? 4 : 3, 0.180D, 0.220D, 0.180D, 0.012D);
        }
    }

    private void spawnImpactParticles(EntityLivingBase target) {
        if (!(this.field_70170_p instanceof WorldServer) || target == null) {
            return;
        }

        double x = target.field_70165_t;
        double y = target.field_70163_u + target.field_70131_O * 0.58D;
        double z = target.field_70161_v;
        boolean scythe = this.getSlashType() == TYPE_SCYTHE;
        int mode = this.getHakiMode();
        int variant = this.getVisualVariant();
        boolean hakai = this.isHakaiEnabled();
        spawnParticles("crit", x, y, z, scythe ? 18 : 12, 0.300D, 0.340D, 0.300D, 0.120D);
        spawnParticles("explode", x, y, z, scythe ? 3 : 2, 0.100D, 0.100D, 0.100D, 0.030D);
        spawnParticles("fireworksSpark", x, y + 0.050D, z, scythe ? 8 : 5, 0.240D, 0.260D, 0.240D, 0.030D);
        if (mode > WeaponHakiHelper.MODE_OFF) {
            spawnParticles("magicCrit", x, y, z, scythe ? 22 : 14, 0.340D, 0.400D, 0.340D, 0.120D);
            spawnParticles("reddust", x, y, z, scythe ? 18 : 12, 0.260D, 0.240D, 0.260D, 0.0D);
            spawnParticles(scythe ? "portal" : "smoke", x, y, z, scythe ? 12 : 4, 0.300D, 0.300D, 0.300D, 0.035D);
        }
        if (mode >= WeaponHakiHelper.MODE_RYUO) {
            spawnParticles("portal", x, y, z, scythe ? 16 : 10, 0.280D, 0.340D, 0.280D, 0.045D);
        }
        if (mode >= WeaponHakiHelper.MODE_CONQUEROR) {
            spawnParticles("largesmoke", x, y, z, scythe ? 14 : 10, 0.400D, 0.460D, 0.400D, 0.045D);
            spawnParticles("fireworksSpark", x, y + 0.100D, z, scythe ? 12 : 8, 0.420D, 0.420D, 0.420D, 0.055D);
            spawnParticles("reddust", x, y + 0.180D, z, scythe ? 28 : 20, 0.520D, 0.520D, 0.520D, 0.0D);
        }
        if (hakai) {
            spawnParticles("portal", x, y, z, scythe ? (10 + variant * 2) : 10, 0.440D, 0.480D, 0.440D, 0.060D);
            spawnParticles("witchMagic", x, y + 0.100D, z, scythe ? (8 + variant) : 7, 0.380D, 0.400D, 0.380D, 0.035D);
            spawnParticles("largesmoke", x, y, z, scythe ? 10 : 8, 0.340D, 0.400D, 0.340D, 0.035D);
        }

        try {
            // hitIds already includes this target, so only the first three targets this wave hits
            // play a sound. The pitch is 0.76 to 0.84 for scythes and 1.18 to 1.30 for swords.
            if (this.hitIds.size() <= 3) {
                this.field_70170_p.func_72908_a(x, y, z, mode > WeaponHakiHelper.MODE_OFF ? "hexcolortext:haki.hit_heavy" : "random.anvil_land", scythe ? 0.62F : 0.48F, scythe ? (0.76F + this.field_70170_p.field_73012_v.nextFloat() * 0.08F) : (1.18F + this.field_70170_p.field_73012_v.nextFloat() * 0.12F));
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Any throw from the particle call, including a failed cast, is ignored so a hit or tick still
     * completes.
     */
    private void spawnParticles(String particle, double x, double y, double z, int count, double ox, double oy, double oz, double speed) {
        try {
            ((WorldServer) this.field_70170_p).func_147487_a(particle, x, y, z, count, ox, oy, oz, speed);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Straight-line distance from the start point, not the sum of the moves; with a fixed
     * direction the two are equal.
     */
    private double distanceTravelled() {
        double dx = this.field_70165_t - this.startX;
        double dy = this.field_70163_u - this.startY;
        double dz = this.field_70161_v - this.startZ;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Looks up the stored id each time it is called, returning null for -1, a missing entity or a
     * non-living one.
     */
    public EntityLivingBase getOwnerLiving() {
        Entity entity = this.getOwnerId() == -1 ? null : this.field_70170_p.func_73045_a(this.getOwnerId());
        return entity instanceof EntityLivingBase ? (EntityLivingBase) entity : null;
    }

    public EntityPlayer getOwner() {
        Entity entity = getOwnerLiving();
        return entity instanceof EntityPlayer ? (EntityPlayer) entity : null;
    }

    public int getOwnerId() {
        return this.field_70180_af.func_75679_c(DW_OWNER);
    }

    public void setOwnerId(int id) {
        this.field_70180_af.func_75692_b(DW_OWNER, Integer.valueOf(id));
    }

    public byte getSlashType() {
        return this.field_70180_af.func_75683_a(DW_TYPE);
    }

    public void setSlashType(byte type) {
        this.field_70180_af.func_75692_b(DW_TYPE, Byte.valueOf(type));
    }

    public int getHakiMode() {
        return this.field_70180_af.func_75679_c(DW_MODE);
    }

    public void setHakiMode(int mode) {
        this.field_70180_af.func_75692_b(DW_MODE, Integer.valueOf(mode));
    }

    public float getRange() {
        return this.field_70180_af.func_111145_d(DW_RANGE);
    }

    public void setRange(float range) {
        this.field_70180_af.func_75692_b(DW_RANGE, Float.valueOf(range));
    }

    public float getWaveWidth() {
        return this.field_70180_af.func_111145_d(DW_WIDTH);
    }

    public void setWaveWidth(float width) {
        this.field_70180_af.func_75692_b(DW_WIDTH, Float.valueOf(width));
    }

    public int getLifeTicks() {
        return this.field_70180_af.func_75679_c(DW_LIFE);
    }

    public void setLifeTicks(int ticks) {
        this.field_70180_af.func_75692_b(DW_LIFE, Integer.valueOf(ticks));
    }

    public float getDirX() {
        return this.field_70180_af.func_111145_d(DW_DX);
    }

    public float getDirY() {
        return this.field_70180_af.func_111145_d(DW_DY);
    }

    public float getDirZ() {
        return this.field_70180_af.func_111145_d(DW_DZ);
    }

    /**
     * Normalises the input and falls back to +Z for a near-zero vector. Example: (3,0,4) is stored
     * as (0.6,0,0.8).
     */
    public void setDirection(double x, double y, double z) {
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len < 0.0001D) {
            x = 0.0D;
            y = 0.0D;
            z = 1.0D;
            len = 1.0D;
        }
        x /= len;
        y /= len;
        z /= len;

        this.field_70180_af.func_75692_b(DW_DX, Float.valueOf((float) x));
        this.field_70180_af.func_75692_b(DW_DY, Float.valueOf((float) y));
        this.field_70180_af.func_75692_b(DW_DZ, Float.valueOf((float) z));

        // Also turns the wave's own angles toward the travel direction. For (0.6,0,0.8) the yaw is
        // atan2(0.6,0.8), about 36.87 degrees, and the pitch is 0; a downward y gives a positive
        // pitch.
        float yaw = (float) (Math.atan2(x, z) * 180.0D / Math.PI);
        float pitch = (float) (-Math.atan2(y, Math.sqrt(x * x + z * z)) * 180.0D / Math.PI);
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
    }

    /**
     * Distance moved per update. Also used in the constructor to size the lifetime.
     */
    private static double getSpeedForType(byte type) {
        return type == TYPE_SCYTHE ? 1.120D : 1.620D;
    }

    protected void func_70037_a(NBTTagCompound compound) {
        this.age = compound.func_74762_e("Age");
        this.damage = compound.func_74760_g("Damage");
        this.startX = compound.func_74769_h("StartX");
        this.startY = compound.func_74769_h("StartY");
        this.startZ = compound.func_74769_h("StartZ");
        this.startSet = compound.func_74767_n("StartSet");

        // Entity ids are handed out anew on each load, so the stored id counts only while it still
        // names the same owner.
        Entity owner = this.field_70170_p.func_73045_a(compound.func_74762_e("Owner"));
        this.setOwnerId(owner != null && owner.func_110124_au().toString().equals(compound.func_74779_i("OwnerUUID")) ? owner.func_145782_y() : -1);
        this.setSlashType(compound.func_74771_c("SlashType"));
        this.setHakiMode(compound.func_74762_e("HakiMode"));
        this.setRange(compound.func_74760_g("Range"));
        this.setWaveWidth(compound.func_74760_g("Width"));
        this.setLifeTicks(compound.func_74762_e("Life"));
        // Goes through setDirection, so a stored direction is normalised again and an all-zero one
        // becomes +Z.
        this.setDirection(compound.func_74760_g("DirX"), compound.func_74760_g("DirY"), compound.func_74760_g("DirZ"));
        this.setVisualVariant(compound.func_74762_e("VisualVariant"));
        this.setHakaiEnabled(compound.func_74767_n("HakaiEnabled"));
        this.setActivationDelayTicks(compound.func_74762_e("ActivationDelay"));
        this.setMultiHitWave(compound.func_74767_n("MultiHitWave"));
    }

    /**
     * Clamped to 0..4 when read and when written, so the particle counts that use it stay bounded.
     */
    public int getVisualVariant() {
        int v = this.field_70180_af.func_75679_c(DW_VARIANT);
        if (v < 0) v = 0;
        if (v > 4) v = 4;
        return v;
    }

    public void setVisualVariant(int variant) {
        if (variant < 0) variant = 0;
        if (variant > 4) variant = 4;
        this.field_70180_af.func_75692_b(DW_VARIANT, Integer.valueOf(variant));
    }

    public int getActivationDelayTicks() {
        int v = this.field_70180_af.func_75679_c(DW_DELAY);
        return v < 0 ? 0 : v;
    }

    /**
     * Clamped to 0..80 ticks. A request for 200 waits 80, and a negative value means no wait.
     */
    public void setActivationDelayTicks(int ticks) {
        if (ticks < 0) ticks = 0;
        if (ticks > 80) ticks = 80;
        this.field_70180_af.func_75692_b(DW_DELAY, Integer.valueOf(ticks));
    }

    public int getWaveAgeTicks() {
        return this.age;
    }

    public boolean isMultiHitWave() {
        return this.multiHitWave;
    }

    public void setMultiHitWave(boolean multiHitWave) {
        this.multiHitWave = multiHitWave;
    }

    public boolean isHakaiEnabled() {
        return this.field_70180_af.func_75683_a(DW_HAKAI) != 0;
    }

    public void setHakaiEnabled(boolean enabled) {
        this.field_70180_af.func_75692_b(DW_HAKAI, Byte.valueOf((byte) (enabled ? 1 : 0)));
    }

    /**
     * The owner UUID is written only while the owner can be found, so after loading, a wave whose
     * owner was missing keeps the owner id -1.
     */
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74768_a("Age", this.age);
        compound.func_74776_a("Damage", this.damage);
        compound.func_74780_a("StartX", this.startX);
        compound.func_74780_a("StartY", this.startY);
        compound.func_74780_a("StartZ", this.startZ);
        compound.func_74757_a("StartSet", this.startSet);

        compound.func_74768_a("Owner", this.getOwnerId());
        EntityLivingBase owner = this.getOwnerLiving();
        if (owner != null) compound.func_74778_a("OwnerUUID", owner.func_110124_au().toString());
        compound.func_74774_a("SlashType", this.getSlashType());
        compound.func_74768_a("HakiMode", this.getHakiMode());
        compound.func_74776_a("Range", this.getRange());
        compound.func_74776_a("Width", this.getWaveWidth());
        compound.func_74768_a("Life", this.getLifeTicks());
        compound.func_74776_a("DirX", this.getDirX());
        compound.func_74776_a("DirY", this.getDirY());
        compound.func_74776_a("DirZ", this.getDirZ());
        compound.func_74768_a("VisualVariant", this.getVisualVariant());
        compound.func_74757_a("HakaiEnabled", this.isHakaiEnabled());
        compound.func_74768_a("ActivationDelay", this.getActivationDelayTicks());
        compound.func_74757_a("MultiHitWave", this.isMultiHitWave());
    }
}
