/*
 * Draws the Energy Scythe item as a held weapon through Forge's item-renderer hook, and only for
 * the EQUIPPED and EQUIPPED_FIRST_PERSON render types. register installs one renderer instance for
 * the item. renderItem reads the item's evolution stage and Haki mode, saves GL state and builds a
 * fixed hand pose followed by an X mirror, then hands the drawing to a shared ModelEnergyScythe.
 * The pose is a chain of constant translations, rotations and scales, and their order matters
 * because each GL call composes onto the current matrix.
 */
package com.example.examplemod.client.render;

import com.example.examplemod.haki.WeaponHakiHelper;
import com.example.examplemod.item.ItemEnergyScythe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import org.lwjgl.opengl.GL11;

/**
 * Custom renderer for the Energy Scythe item, drawn in a CustomNPCs-style held-weapon pose.
 */
@SideOnly(Side.CLIENT)
public class RenderEnergyScythe implements IItemRenderer {
    // CustomNPCs-style held-weapon pose used as the base for the scythe item.
    private static final float CNPC_BASE_X = 0.9375F;
    private static final float CNPC_BASE_Y = 0.0625F;
    private static final float CNPC_BASE_Z = 0.0F;
    /**
     * A rotation of -315 degrees about Z is the same turn as +45 degrees, since -315 + 360 = 45.
     */
    private static final float CNPC_BASE_ROT_Z = -315.0F;
    private static final float CNPC_SCYTHE_SCALE_X = 1.0F;
    /**
     * This scale comes after the base rotation, so the 1.30 stretch acts along the rotated Y axis,
     * not the world Y axis.
     */
    private static final float CNPC_SCYTHE_SCALE_Y = 1.30F;
    private static final float CNPC_SCYTHE_SCALE_Z = 1.0F;
    private static final float CNPC_SCYTHE_X = 0.0F;
    private static final float CNPC_SCYTHE_Y = -0.20F;
    private static final float CNPC_SCYTHE_Z = -0.16F;
    private static final float CNPC_SCYTHE_ROT_Y = 180.0F;
    private static final float CNPC_FINISH_ROT_Z = -20.0F;
    private static final float CNPC_FINISH_ROT_Y = -50.0F;
    private static final float CNPC_FINISH_X = -0.09375F;
    private static final float CNPC_FINISH_Y = 0.0625F;
    private static final float CNPC_FINISH_Z = 0.0F;

    // Final grip offset and sprite scale, separately for first and third person.
    private static final float THIRD_PERSON_SCALE = 0.195F;
    /**
     * These uniform scales multiply the earlier Y stretch; in first person the effective Y factor
     * is 1.30 * 0.184 ≈ 0.239, against 0.184 on X and Z.
     */
    private static final float FIRST_PERSON_SCALE = 0.184F;
    private static final float THIRD_PERSON_GRIP_X = -0.02F;
    private static final float THIRD_PERSON_GRIP_Y = -0.04F;
    private static final float THIRD_PERSON_GRIP_Z = -0.05F;
    private static final float FIRST_PERSON_GRIP_X = 0.06F;
    private static final float FIRST_PERSON_GRIP_Y = -0.10F;
    private static final float FIRST_PERSON_GRIP_Z = -0.10F;

    // Mirror the literal sprite model space on the X axis.
    private static final boolean FLIP_LITERAL_SPRITE_MODEL_X = true;

    /**
     * One model instance serves every render call made through this renderer.
     */
    private final ModelEnergyScythe model = new ModelEnergyScythe();

    /**
     * A null item is skipped, so nothing is registered.
     */
    public static void register(Item item) {
        if (item != null) {
            MinecraftForgeClient.registerItemRenderer(item, new RenderEnergyScythe());
        }
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        // Some held-item paths use EQUIPPED while others use EQUIPPED_FIRST_PERSON.
        return type == ItemRenderType.EQUIPPED || type == ItemRenderType.EQUIPPED_FIRST_PERSON;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, net.minecraftforge.client.IItemRenderer.ItemRendererHelper helper) {
        // With false, Forge adds no helper transforms of its own, so all placement comes from the
        // pose methods below.
        return false;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        int stage = getStage(item);

        GL11.glPushMatrix();
        // Saves the listed attribute groups; the popAttrib in the finally block restores them even
        // if drawing throws.
        GL11.glPushAttrib(GL11.GL_CURRENT_BIT | GL11.GL_LIGHTING_BIT | GL11.GL_DEPTH_BUFFER_BIT
                | GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_TEXTURE_BIT);
        try {
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Texturing, lighting and face culling stay off and alpha blending stays on for
            // everything drawn inside this block, including model.render.
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

            // First person and third person use different grip offsets and scales.
            if (type == ItemRenderType.EQUIPPED_FIRST_PERSON) {
                applyCustomNpcScytheHandPose(FIRST_PERSON_SCALE, FIRST_PERSON_GRIP_X, FIRST_PERSON_GRIP_Y, FIRST_PERSON_GRIP_Z);
            } else {
                applyCustomNpcScytheHandPose(THIRD_PERSON_SCALE, THIRD_PERSON_GRIP_X, THIRD_PERSON_GRIP_Y, THIRD_PERSON_GRIP_Z);
            }
            // The mirror is applied after the grip scale, so it flips the X coordinate of every
            // vertex the model emits. Because culling is off, the reversed winding does not hide
            // any faces.
            applyLiteralSpriteModelPose();

            int hakiMode = WeaponHakiHelper.getMode(item);
            model.render(stage, hakiMode);
            renderEnergyScytheHakiOverlay(item);
        } finally {
            // Pops run in the reverse order of the pushes.
            GL11.glPopAttrib();
            GL11.glPopMatrix();
            // Reset state after custom item drawing.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // These calls run after the pop. They leave depth writes, texturing and culling on and
            // standard alpha blending set, whatever the caller had before.
            GL11.glDepthMask(true);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_CULL_FACE);
        }
    }

    private void renderEnergyScytheHakiOverlay(ItemStack item) {
        // Intentionally draws no Haki overlay on the held Energy Scythe.
    }

    /**
     * Draws three flat slabs in local units, and three extra thinner-edged slabs when strong is
     * true.
     */
    private void renderScytheHakiBoxes(boolean strong) {
        renderLocalBox(-3.2F, 4.0F, -0.72F, 7.2F, 14.4F, 0.72F);
        renderLocalBox( 2.2F, -1.60F, -0.72F, 13.8F, 8.60F, 0.72F);
        renderLocalBox(-1.2F, -4.60F, -0.60F, 4.6F, 1.8F, 0.60F);
        // Extra accent boxes.
        if (strong) {
            renderLocalBox(-2.5F, 9.6F, -0.92F, 3.8F, 10.45F, 0.92F);
            renderLocalBox(4.8F, 2.8F, -0.92F, 12.6F, 3.7F, 0.92F);
            renderLocalBox(0.8F, -2.2F, -0.90F, 6.8F, -1.35F, 0.90F);
        }
    }

    private void renderLocalBox(float x0, float y0, float z0, float x1, float y1, float z1) {
        // Each axis is normalized, so corners may be passed in either order; for example x0 = 2,
        // x1 = 1 gives minX 1 and maxX 2.
        float minX = Math.min(x0, x1), maxX = Math.max(x0, x1);
        float minY = Math.min(y0, y1), maxY = Math.max(y0, y1);
        float minZ = Math.min(z0, z1), maxZ = Math.max(z0, z1);
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        // Only the minZ and maxZ faces are emitted, with no side faces. The back face lists its
        // corners in reverse order, so the two faces wind opposite ways.
        t.func_78374_a(minX, minY, minZ, 0, 0); t.func_78374_a(maxX, minY, minZ, 1, 0); t.func_78374_a(maxX, maxY, minZ, 1, 1); t.func_78374_a(minX, maxY, minZ, 0, 1);
        t.func_78381_a();
        t.func_78382_b();
        t.func_78374_a(minX, minY, maxZ, 0, 0); t.func_78374_a(minX, maxY, maxZ, 0, 1); t.func_78374_a(maxX, maxY, maxZ, 1, 1); t.func_78374_a(maxX, minY, maxZ, 1, 0);
        t.func_78381_a();
    }

    private int getStage(ItemStack item) {
        if (item != null && item.func_77973_b() instanceof ItemEnergyScythe) {
            return ((ItemEnergyScythe) item.func_77973_b()).getEvolutionStage();
        }
        // A null stack or a different item falls back to stage 4.
        return 4;
    }

    /**
     * True only while the local player is using an item whose Item matches this stack's Item;
     * stack size and data are not compared.
     */
    private boolean isBlockingWithThisItem(ItemStack item) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || !mc.field_71439_g.func_71039_bw()) return false;
        ItemStack using = mc.field_71439_g.func_71011_bu();
        return using != null && item != null && using.func_77973_b() == item.func_77973_b();
    }

    private void applyLiteralSpriteModelPose() {
        if (FLIP_LITERAL_SPRITE_MODEL_X) {
            GL11.glScalef(-1.0F, 1.0F, 1.0F);
        }
    }

    private void applyCustomNpcScytheHandPose(float extraScale, float gripX, float gripY, float gripZ) {
        // Base held-weapon transform, then the scythe transform, then the finishing rotation,
        // grip offset and final scale.
        GL11.glTranslatef(CNPC_BASE_X, CNPC_BASE_Y, CNPC_BASE_Z);
        GL11.glRotatef(CNPC_BASE_ROT_Z, 0.0F, 0.0F, 1.0F);
        GL11.glScalef(CNPC_SCYTHE_SCALE_X, CNPC_SCYTHE_SCALE_Y, CNPC_SCYTHE_SCALE_Z);
        GL11.glTranslatef(CNPC_SCYTHE_X, CNPC_SCYTHE_Y, CNPC_SCYTHE_Z);
        GL11.glRotatef(CNPC_SCYTHE_ROT_Y, 0.0F, 1.0F, 0.0F);

        GL11.glRotatef(CNPC_FINISH_ROT_Z, 0.0F, 0.0F, 1.0F);
        GL11.glRotatef(CNPC_FINISH_ROT_Y, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(CNPC_FINISH_X, CNPC_FINISH_Y, CNPC_FINISH_Z);
        // The grip offset is applied after every rotation, so it moves along the fully rotated
        // axes; first person shifts 0.06 along that rotated X.
        GL11.glTranslatef(gripX, gripY, gripZ);
        // The scale comes last, so it shrinks the model but not the offsets applied before it.
        GL11.glScalef(extraScale, extraScale, extraScale);
    }
}
