/*
 * Places the block given at construction in the air cell beside the clicked face, and spends one
 * of its 64 uses on each click.
 */
package com.example.examplemod.item;

import com.example.examplemod.ExampleMod;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Flint and steel for shadow fire: lights the air block on the clicked face, one use each.
 */
public class ItemShadowIgniter extends Item {
    private final Block fire;

    public ItemShadowIgniter(Block fire) {
        this.fire = fire;
        func_77655_b("shadow_igniter").func_111206_d("hexcolortext:shadow_igniter").func_77625_d(1).func_77656_e(64).func_77637_a(ExampleMod.HEX_TAB);
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz) {
        // Side codes step to the neighbour: 0 down, 1 up, 2 and 3 along z, 4 and 5 along x; for
        // example, side 5 on (10,64,3) targets (11,64,3).
        y += side == 0 ? -1 : side == 1 ? 1 : 0;
        z += side == 2 ? -1 : side == 3 ? 1 : 0;
        x += side == 4 ? -1 : side == 5 ? 1 : 0;
        if (world.func_147437_c(x, y, z)) world.func_147449_b(x, y, z, fire);
        // Durability is spent even when the target was not air and nothing was placed.
        stack.func_77972_a(1, player);
        return true;
    }
}
