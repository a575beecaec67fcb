/*
 * Draws a held sword from untextured boxes, in the two equipped views only: a dark grip, a guard,
 * then a blade coloured by the item's haki mode, or by this renderer's own rgb when the mode is
 * off. GL state is pushed first and popped in a finally block.
 */
package com.example.examplemod.client.render;

import com.example.examplemod.haki.WeaponHakiHelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import org.lwjgl.opengl.GL11;

/**
 * The held sword from boxes (grip, guard, blade), the blade in the haki colour while a coat is
 * on. The nodachi and the katana are the same shape with their own sizes and colour.
 */
@SideOnly(Side.CLIENT)
public class RenderCursedBlade implements IItemRenderer {
    /**
     * Model sixteenths: the blade's length up the y axis, its full width, and the guard's
     * half-width on x.
     */
    private final float length, width, guard;
    private final int rgb;

    RenderCursedBlade(float length, float width, float guard, int rgb) {
        this.length = length;
        this.width = width;
        this.guard = guard;
        this.rgb = rgb;
    }

    public static void register(Item item) {
        // The default sword: an 18-unit blade, 1.6 wide, with a guard 4 units across.
        register(item, new RenderCursedBlade(18.0F, 1.6F, 2.0F, 0x8A1CFF));
    }

    static void register(Item item, RenderCursedBlade renderer) {
        // A null item is skipped, so nothing is registered for it.
        if (item != null) MinecraftForgeClient.registerItemRenderer(item, renderer);
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        return type == ItemRenderType.EQUIPPED || type == ItemRenderType.EQUIPPED_FIRST_PERSON;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        // No helper transforms; renderItem places the model itself.
        return false;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        GL11.glPushMatrix();
        GL11.glPushAttrib(GL11.GL_CURRENT_BIT | GL11.GL_ENABLE_BIT);
        try {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_LIGHTING);
            // Culling is off because box draws faces in any winding.
            GL11.glDisable(GL11.GL_CULL_FACE);
            // Grip in the hand, blade pointing up and forward, model units of 1/16 block.
            GL11.glTranslatef(0.6F, 0.1F, 0.0F);
            GL11.glRotatef(-45.0F, 0.0F, 0.0F, 1.0F);
            // 0.0625 is 1/16, so one model unit is one sixteenth of a block.
            GL11.glScalef(0.0625F, 0.0625F, 0.0625F);
            ModelEnergyScythe.color(0x1A1A22);
            ModelEnergyScythe.box(-0.5F, -5.0F, -0.5F, 0.5F, 0.0F, 0.5F);
            ModelEnergyScythe.box(-guard, 0.0F, -0.8F, guard, 0.8F, 0.8F);
            ModelEnergyScythe.color(ModelEnergyScythe.hakiRgb(WeaponHakiHelper.getMode(item), rgb));
            // With the default length the blade runs from y 0.8 to 18.8.
            ModelEnergyScythe.box(-width / 2.0F, 0.8F, -0.25F, width / 2.0F, 0.8F + length, 0.25F);
        } finally {
            GL11.glPopAttrib();
            GL11.glPopMatrix();
            // Leaves white as the current colour for whatever draws next.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
