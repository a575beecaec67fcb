// Stand-in for Minecraft 1.7.10's ItemFood (not Mojang's code): eaten in 32 ticks, it feeds the player.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemFood extends Item {
    private final int field_77853_b;
    private final float field_77854_c;

    public ItemFood(int heal, float saturation, boolean wolfFood) {
        field_77853_b = heal;
        field_77854_c = saturation;
    }

    public int func_77626_a(ItemStack stack) { return 32; }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (player.func_71043_e(false)) player.func_71008_a(stack, func_77626_a(stack));
        return stack;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        --stack.field_77994_a;
        // Unlike Minecraft, which also plays an eating sound and applies the food's own effects,
        // this stub only shrinks the stack and adds the food stats.
        player.func_71024_bL().func_75122_a(field_77853_b, field_77854_c);
        return stack;
    }
}
