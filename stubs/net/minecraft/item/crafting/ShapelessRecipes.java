// Stand-in for Minecraft 1.7.10's shapeless recipe (not Mojang's code).
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Matching reads every grid slot by index, where Minecraft's recipe reads only a 3×3 area by row
 * and column.
 */
public class ShapelessRecipes implements IRecipe {
    private final ItemStack field_77580_a;
    public final List field_77579_b;

    public ShapelessRecipes(ItemStack output, List inputs) {
        field_77580_a = output;
        field_77579_b = inputs;
    }

    public boolean func_77569_a(InventoryCrafting grid, World world) {
        List left = new ArrayList(field_77579_b);
        for (int i = 0; i < grid.func_70302_i_(); i++) {
            ItemStack have = grid.func_70301_a(i);
            if (have == null) continue;
            boolean found = false;
            for (Object want : left) {
                if (ShapedRecipes.same((ItemStack) want, have)) {
                    left.remove(want);
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }
        return left.isEmpty();
    }

    public ItemStack func_77572_b(InventoryCrafting grid) { return field_77580_a.func_77946_l(); }

    public int func_77570_a() { return field_77579_b.size(); }

    public ItemStack func_77571_b() { return field_77580_a; }
}
