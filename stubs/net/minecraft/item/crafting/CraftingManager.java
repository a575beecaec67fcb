// Stand-in for Minecraft 1.7.10's CraftingManager (not Mojang's code): keeps the recipes and finds
// the one that matches a grid.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager {
    private static final CraftingManager field_77598_a = new CraftingManager();
    private final List field_77597_b = new ArrayList();

    public static CraftingManager func_77594_a() { return field_77598_a; }

    private static ItemStack stackOf(Object o) {
        if (o instanceof Item) return new ItemStack((Item) o);
        if (o instanceof Block) return new ItemStack((Block) o, 1, 32767);
        return o instanceof ItemStack ? (ItemStack) o : null;
    }

    /** Pattern rows first, then character and ingredient pairs. */
    public ShapedRecipes func_92103_a(ItemStack output, Object... params) {
        List<String> rows = new ArrayList<String>();
        // Unlike Minecraft, a String[] of pattern rows is not accepted; rows must come as separate
        // String arguments.
        int i = 0;
        while (i < params.length && params[i] instanceof String) rows.add((String) params[i++]);
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; i + 1 < params.length; i += 2) keys.put((Character) params[i], stackOf(params[i + 1]));
        int width = rows.get(0).length(), height = rows.size();
        ItemStack[] items = new ItemStack[width * height];
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < width; c++) items[c + r * width] = keys.get(rows.get(r).charAt(c));
        }
        ShapedRecipes recipe = new ShapedRecipes(width, height, items, output);
        field_77597_b.add(recipe);
        return recipe;
    }

    public void func_77596_b(ItemStack output, Object... params) {
        List inputs = new ArrayList();
        for (Object o : params) inputs.add(stackOf(o));
        field_77597_b.add(new ShapelessRecipes(output, inputs));
    }

    public ItemStack func_82787_a(InventoryCrafting grid, World world) {
        // Minecraft first treats two damaged items of one kind as a repair; this stub only tries
        // the recipes, in the order they were added.
        for (Object r : field_77597_b) {
            if (((IRecipe) r).func_77569_a(grid, world)) return ((IRecipe) r).func_77572_b(grid);
        }
        return null;
    }
}
