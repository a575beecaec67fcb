// Stand-in for Forge's client registry of item renderers (not Forge's code).
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MinecraftForgeClient {
    private static final Map<Item, IItemRenderer> renderers = new HashMap<Item, IItemRenderer>();

    public static void registerItemRenderer(Item item, IItemRenderer renderer) { renderers.put(item, renderer); }

    public static IItemRenderer getItemRenderer(ItemStack stack, IItemRenderer.ItemRenderType type) {
        // A null stack gives null in this stub; Forge's method throws on it.
        IItemRenderer r = stack == null ? null : renderers.get(stack.func_77973_b());
        return r != null && r.handleRenderType(stack, type) ? r : null;
    }
}
