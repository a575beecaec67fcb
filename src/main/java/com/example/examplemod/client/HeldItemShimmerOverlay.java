/*
 * After the hotbar is drawn, lays a translucent white band over the selected slot's icon when the
 * held item has the glint flag. The band moves with the client clock.
 */
package com.example.examplemod.client;

import com.example.examplemod.command.CommandHeldGlint;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

/** A light band that sweeps across the hotbar slot of a held item flagged by /heldglint. */
@SideOnly(Side.CLIENT)
public class HeldItemShimmerOverlay {

    @SubscribeEvent
    public void onHud(RenderGameOverlayEvent.Post event) {
        if (event.type != RenderGameOverlayEvent.ElementType.HOTBAR) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || !CommandHeldGlint.hasGlint(mc.field_71439_g.func_70694_bm())) return;
        // The vanilla hotbar: 182 wide, centred, 20 per slot, item icons 16x16 inset by 3.
        int x = event.resolution.func_78326_a() / 2 - 91 + mc.field_71439_g.field_71071_by.field_70461_c * 20 + 3;
        // Top of the 16-pixel icon area, 19 up from the bottom of the screen.
        int y = event.resolution.func_78328_b() - 19;
        // One sweep every 1000 ms: at 500 ms the band centre is 8, so the quad spans x+5 to x+11.
        float band = (Minecraft.func_71386_F() % 1000L) / 1000.0F * 16.0F;
        // Clamped to the icon, so at band 1 the quad runs from x to x+4.
        float left = x + Math.max(0.0F, band - 3.0F), right = x + Math.min(16.0F, band + 3.0F);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        // Additive blending brightens what is underneath instead of covering it.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        t.func_78369_a(1.0F, 1.0F, 1.0F, 0.45F);
        t.func_78377_a(left, y + 16, 0.0D);
        t.func_78377_a(right, y + 16, 0.0D);
        t.func_78377_a(right, y, 0.0D);
        t.func_78377_a(left, y, 0.0D);
        t.func_78381_a();
        // Restores texture and blend state for the HUD parts drawn afterwards.
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }
}
