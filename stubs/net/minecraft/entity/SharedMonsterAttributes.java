// Stand-in for Minecraft 1.7.10's shared attributes (not Mojang's code).
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

public class SharedMonsterAttributes {
    public static final IAttribute field_111267_a = new RangedAttribute("generic.maxHealth", 20.0D);
    public static final IAttribute field_111264_e = new RangedAttribute("generic.attackDamage", 2.0D);
}
