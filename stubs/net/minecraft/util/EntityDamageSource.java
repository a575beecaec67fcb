// Stand-in for Minecraft 1.7.10's damage source with an attacker (not Mojang's code).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    protected Entity field_76386_o;

    public EntityDamageSource(String type, Entity attacker) {
        super(type);
        field_76386_o = attacker;
    }

    public Entity func_76346_g() { return field_76386_o; }
}
