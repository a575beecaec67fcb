// Stand-in for Minecraft 1.7.10's zombie (not Mojang's code): a 20-health mob that stands still.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityZombie extends EntityLiving {
    public EntityZombie(World world) {
        super(world);
        func_70105_a(0.6F, 1.8F);
    }
}
