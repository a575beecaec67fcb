// Stand-in for Minecraft 1.7.10's pig (not Mojang's code): a 10-health mob that stands still.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityPig extends EntityLiving {
    public EntityPig(World world) {
        super(world);
        func_70105_a(0.9F, 0.9F);
    }

    protected void func_110147_ax() {
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
    }
}
