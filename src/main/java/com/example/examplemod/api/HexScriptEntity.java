package com.example.examplemod.api;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

/**
 * Turns whatever a script passes for an entity into the Minecraft entity behind it.
 */
public final class HexScriptEntity {

    private HexScriptEntity() {
    }

    /**
     * A living entity is taken as is; a script wrapper is unwrapped through its getMCEntity();
     * anything else, or a wrapper around a non-living entity, gives null.
     */
    public static EntityLivingBase living(Object o) {
        if (o == null) return null;
        if (o instanceof EntityLivingBase) return (EntityLivingBase) o;
        try {
            Method m = o.getClass().getMethod("getMCEntity");
            Object mc = m.invoke(o);
            return mc instanceof EntityLivingBase ? (EntityLivingBase) mc : null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * The nearest living entity on the viewer's look line within range that the viewer can see,
     * or null. The server has no crosshair, so skills aimed by a player find their target here.
     */
    public static EntityLivingBase lookTarget(EntityLivingBase viewer, double range) {
        if (viewer == null || viewer.field_70170_p == null) return null;
        Vec3 eyes = Vec3.func_72443_a(viewer.field_70165_t, viewer.field_70163_u + viewer.func_70047_e(), viewer.field_70161_v);
        Vec3 look = viewer.func_70040_Z();
        Vec3 end = eyes.func_72441_c(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);
        AxisAlignedBB scan = viewer.field_70121_D.func_72321_a(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range)
                .func_72314_b(1.0D, 1.0D, 1.0D);
        List list = viewer.field_70170_p.func_72872_a(EntityLivingBase.class, scan);
        EntityLivingBase best = null;
        double bestDistance = range;
        for (Object o : list) {
            EntityLivingBase e = (EntityLivingBase) o;
            if (e == viewer || e.field_70128_L) continue;
            // The same padding the client uses for its crosshair, so what looks hit is hit.
            float border = e.func_70111_Y() + 0.25F;
            MovingObjectPosition hit = e.field_70121_D.func_72314_b(border, border, border).func_72327_a(eyes, end);
            if (hit == null) continue;
            double d = eyes.func_72438_d(hit.field_72307_f);
            if (d < bestDistance && viewer.func_70685_l(e)) {
                bestDistance = d;
                best = e;
            }
        }
        return best;
    }
}
