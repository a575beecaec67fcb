/*
 * Forge item renderer that swaps the item's drawing outside inventory slots for an untextured
 * violet rhombus. register attaches a new instance to an item. renderItem turns 2D textures off,
 * sends the eight vertices as two quads in one tessellator batch, then turns textures back on.
 */
package com.example.examplemod.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import org.lwjgl.opengl.GL11;

/**
 * Held or dropped, the food is a flat dark-violet diamond; in slots it keeps its icon.
 */
@SideOnly(Side.CLIENT)
public class ItemCursedDiamondFoodRenderer implements IItemRenderer {
    public static void register(Item item) {
        MinecraftForgeClient.registerItemRenderer(item, new ItemCursedDiamondFoodRenderer());
    }

    /**
     * Returning false for INVENTORY leaves slot drawing to the default path.
     */
    public boolean handleRenderType(ItemStack item, ItemRenderType type) { return type != ItemRenderType.INVENTORY; }

    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) { return false; }

    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        // RGB 0.45, 0.05, 0.6 at full alpha applies to every vertex that follows.
        t.func_78369_a(0.45F, 0.05F, 0.6F, 1.0F);
        // The rhombus twice, front then back, so it shows from both sides.
        double[] x = {0.5D, 1.0D, 0.5D, 0.0D, 0.5D, 0.0D, 0.5D, 1.0D}, y = {0.0D, 0.5D, 1.0D, 0.5D, 0.0D, 0.5D, 1.0D, 0.5D};
        for (int i = 0; i < 8; i++) t.func_78377_a(x[i], y[i], 0.5D);
        t.func_78381_a();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }
}
