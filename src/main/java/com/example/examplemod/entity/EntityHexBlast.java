/*
 * Projectile that flies straight from where it was fired and bursts on the first block or entity
 * in its path, or after about 60 ticks. The burst damages living entities around it, scaled by
 * distance. Only the server checks hits and applies damage, and it tells a shooting player where
 * the burst landed and how many were hurt.
 */
package com.example.examplemod.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/** Bursts for area damage only: unlike a vanilla explosion it breaks no blocks. */
public class EntityHexBlast extends Entity {
    /**
     * Null for a blast made by the world-only constructor, which then bursts with a damage source
     * that has no attacker.
     */
    private EntityLivingBase shooter;
    /**
     * Power sets both the burst radius, 2 + power, and the peak damage, power times 4.
     */
    private float power = 2.0F;

    public EntityHexBlast(World world) {
        super(world);
        func_70105_a(0.5F, 0.5F);
    }

    public EntityHexBlast(World world, EntityLivingBase shooter, float power) {
        this(world);
        this.shooter = shooter;
        this.power = power;
        Vec3 v = shooter.func_70040_Z();
        // A block ahead of the eyes, clear of the shooter.
        func_70107_b(shooter.field_70165_t + v.field_72450_a, shooter.field_70163_u + shooter.func_70047_e() - 0.25D + v.field_72448_b, shooter.field_70161_v + v.field_72449_c);
        // The blast moves 1.2 blocks a tick along the unit look vector.
        field_70159_w = v.field_72450_a * 1.2D;
        field_70181_x = v.field_72448_b * 1.2D;
        field_70179_y = v.field_72449_c * 1.2D;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        Vec3 from = Vec3.func_72443_a(field_70165_t, field_70163_u + 0.25D, field_70161_v);
        Vec3 to = from.func_72441_c(field_70159_w, field_70181_x, field_70179_y);
        // Only the server decides hits; a client copy just flies on.
        if (!field_70170_p.field_72995_K) {
            MovingObjectPosition hit = field_70170_p.func_72933_a(from, to);
            // Entities in the box swept by this tick's motion override a block hit. The shooter is
            // skipped, and when several entities qualify the last one found wins.
            for (Object o : field_70170_p.func_72839_b(this, field_70121_D.func_72321_a(field_70159_w, field_70181_x, field_70179_y))) {
                if (o != shooter && ((Entity) o).func_70067_L()) hit = new MovingObjectPosition((Entity) o);
            }
            if (hit != null || field_70173_aa > 60) {
                // On a timeout there is no hit point, so the blast bursts where it is.
                explode(hit == null ? from : hit.field_72307_f);
                return;
            }
        }
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
    }

    private void explode(Vec3 at) {
        double x = at.field_72450_a, y = at.field_72448_b, z = at.field_72449_c, radius = 2.0D + power;
        field_70170_p.func_72908_a(x, y, z, "random.explode", 2.0F, 1.2F);
        DamageSource source = shooter != null ? DamageSource.func_76358_a(shooter) : DamageSource.field_76377_j;
        int hits = 0;
        // The search box is a cube around the burst point; the distance test below cuts it down to
        // a sphere.
        for (Object o : field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius))) {
            EntityLivingBase e = (EntityLivingBase) o;
            // Distance is measured to the middle of each target's height.
            double dx = e.field_70165_t - x, dy = e.field_70163_u + e.field_70131_O / 2.0F - y, dz = e.field_70161_v - z;
            // With power 2 the radius is 4, so a target 1 block away takes 2 x 4 x (1 - 1/4) = 6,
            // and one 4 or more blocks away takes nothing.
            double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // Four times the power at the centre, falling to nothing at the edge.
            if (e != shooter && d < radius && e.func_70097_a(source, (float) (power * 4.0D * (1.0D - d / radius)))) hits++;
        }
        if (shooter instanceof EntityPlayer) {
            ((EntityPlayer) shooter).func_145747_a(new ChatComponentText(String.format("§d[HexBlast] §7Burst at §f%.1f %.1f %.1f§7, %d hit.", x, y, z, hits)));
        }
        func_70106_y();
    }

    /**
     * Nothing is saved, so a reloaded blast has power 2 and no shooter.
     */
    @Override
    protected void func_70037_a(NBTTagCompound tag) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
    }
}
