// Stand-in for Minecraft 1.7.10's shaped recipe (not Mojang's code): the pattern may sit anywhere
// in the grid, mirrored or not; damage 32767 in the recipe matches any damage.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe {
    public final int field_77576_b;
    public final int field_77577_c;
    public final ItemStack[] field_77574_d;
    private final ItemStack field_77575_e;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
        field_77576_b = width;
        field_77577_c = height;
        field_77574_d = items;
        field_77575_e = output;
    }

    public boolean func_77569_a(InventoryCrafting grid, World world) {
        for (int x = 0; x <= 3 - field_77576_b; x++) {
            for (int y = 0; y <= 3 - field_77577_c; y++) {
                if (matches(grid, x, y, true) || matches(grid, x, y, false)) return true;
            }
        }
        return false;
    }

    private boolean matches(InventoryCrafting grid, int ox, int oy, boolean mirror) {
        for (int col = 0; col < 3; col++) {
            for (int row = 0; row < 3; row++) {
                int rx = col - ox, ry = row - oy;
                ItemStack want = null;
                if (rx >= 0 && ry >= 0 && rx < field_77576_b && ry < field_77577_c) {
                    want = field_77574_d[(mirror ? field_77576_b - rx - 1 : rx) + ry * field_77576_b];
                }
                if (!same(want, grid.func_70463_b(col, row))) return false;
            }
        }
        return true;
    }

    static boolean same(ItemStack want, ItemStack have) {
        if (want == null || have == null) return want == have;
        return want.func_77973_b() == have.func_77973_b()
                && (want.func_77960_j() == 32767 || want.func_77960_j() == have.func_77960_j());
    }

    /**
     * Minecraft can carry an ingredient's tag over to the result; this stub always returns a plain
     * copy of the output.
     */
    public ItemStack func_77572_b(InventoryCrafting grid) { return field_77575_e.func_77946_l(); }

    public int func_77570_a() { return field_77576_b * field_77577_c; }

    public ItemStack func_77571_b() { return field_77575_e; }
}
