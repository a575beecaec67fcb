// Stand-in for Minecraft 1.7.10's recipe interface (not Mojang's code).
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IRecipe {
    boolean func_77569_a(InventoryCrafting grid, World world);

    ItemStack func_77572_b(InventoryCrafting grid);

    int func_77570_a();

    ItemStack func_77571_b();
}
