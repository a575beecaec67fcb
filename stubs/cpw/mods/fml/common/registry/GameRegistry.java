// Stand-in for FML's GameRegistry (not FML's code): items and blocks go into the game's registries
// under "<modid>:<name>", recipes into the CraftingManager.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;

public class GameRegistry {
    /** The mod being loaded; FML tracks this itself, the host program sets it here. */
    public static String activeModId = "minecraft";

    public static Item registerItem(Item item, String name) {
        Item.field_150901_e.func_82595_a(activeModId + ":" + name, item);
        return item;
    }

    public static Block registerBlock(Block block, String name) {
        Block.field_149771_c.func_82595_a(activeModId + ":" + name, block);
        Item.field_150901_e.func_82595_a(activeModId + ":" + name, new ItemBlock(block));
        return block;
    }

    public static IRecipe addRecipe(ItemStack output, Object... params) {
        return CraftingManager.func_77594_a().func_92103_a(output, params);
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        CraftingManager.func_77594_a().func_77596_b(output, params);
    }
}
