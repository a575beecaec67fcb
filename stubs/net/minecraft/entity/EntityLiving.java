// Stand-in for Minecraft 1.7.10's EntityLiving (not Mojang's code): a mob that holds nothing.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public EntityLiving(World world) {
        super(world);
    }

    public ItemStack func_70694_bm() { return null; }
}
