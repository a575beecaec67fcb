/*
 * Renders a Haki slash-wave entity as layered quads laid out in a basis built from the wave's
 * direction, not turned toward the camera. The render method ignores other entities and waves
 * still in their activation delay. It derives an animation frame, a fade and a pulse from the
 * wave's age, and picks textures and colors from the slash type and Haki mode. Layers are drawn
 * additively in a fixed order: trailing after-images, the core slash, mode-gated overlays with
 * shells and lightning, and finally a sharp leading edge. Every quad is placed through makePoint
 * in forward/right/up coordinates, and GL state is saved and restored around the whole pass.
 */
package com.example.examplemod.client.render;

import com.example.examplemod.entity.EntityHakiSlashWave;
import com.example.examplemod.haki.WeaponHakiHelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderHakiSlashWave extends Render {
    /**
     * Returned to the base renderer as the entity texture; each layer selects its own texture
     * before drawing.
     */
    private static final ResourceLocation EMPTY_TEXTURE = new ResourceLocation("textures/misc/white.png");
    /**
     * Must stay a power of two, because frame indices are wrapped with & (ANIM_FRAMES - 1) rather
     * than a modulo. Each sheet is split into this many equal U slices.
     */
    private static final int ANIM_FRAMES = 8;
    private static final ResourceLocation SWORD_TEXTURE = new ResourceLocation("hexcolortext:textures/effects/haki_sword_slash_anim.png");
    private static final ResourceLocation SWORD_CONQUEROR_TEXTURE = new ResourceLocation("hexcolortext:textures/effects/haki_sword_slash_conqueror_anim.png");
    private static final ResourceLocation SCYTHE_TEXTURE = new ResourceLocation("hexcolortext:textures/effects/haki_scythe_reap_anim.png");
    private static final ResourceLocation SONIC_OVERLAY_TEXTURE = new ResourceLocation("hexcolortext:textures/effects/haki_overlay_sonic_boom_anim.png");
    private static final ResourceLocation SCULK_OVERLAY_TEXTURE = new ResourceLocation("hexcolortext:textures/effects/haki_overlay_sculk_charge_anim.png");
    private static final ResourceLocation FLASH_OVERLAY_TEXTURE = new ResourceLocation("hexcolortext:textures/effects/haki_overlay_flash_anim.png");

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        if (!(entity instanceof EntityHakiSlashWave)) return;
        EntityHakiSlashWave wave = (EntityHakiSlashWave) entity;
        // Waves with a positive activation delay draw nothing at all.
        if (wave.getActivationDelayTicks() > 0) return;

        boolean scythe = wave.getSlashType() == EntityHakiSlashWave.TYPE_SCYTHE;
        int mode = wave.getHakiMode();
        Basis basis = buildBasis(wave.getDirX(), wave.getDirY(), wave.getDirZ());
        // Adding partialTicks lets the animation advance smoothly between ticks.
        float age = wave.getWaveAgeTicks() + partialTicks;
        // Frames advance at 0.85 per tick. For age 10.3, floor(8.755) = 8 and 8 & 7 = 0. The mask
        // also keeps negative values in range, since -1 & 7 = 7.
        int frame = ((int) Math.floor(age * 0.85F)) & (ANIM_FRAMES - 1);
        // Life is floored at 1, so the division below never uses zero or a negative value.
        float life = Math.max(1.0F, wave.getLifeTicks());
        float lifeT = age / life;
        if (lifeT < 0.0F) lifeT = 0.0F;
        if (lifeT > 1.0F) lifeT = 1.0F;
        // Fade falls from 1.0 at birth to 0.58 at end of life; halfway through it is 1 - 0.25 *
        // 0.42 = 0.895.
        double fade = 1.0D - lifeT * lifeT * 0.42D;
        // The pulse swings size by ±3.5% over time.
        double pulse = 1.0D + Math.sin(age * 0.42F) * 0.035D;
        // Scythe slashes are wider and taller; a wave width of 1 gives a half-width of 1.95 *
        // pulse for a scythe and 1.55 * pulse for a sword.
        double width = wave.getWaveWidth() * (scythe ? 1.95D : 1.55D) * pulse;
        double height = (scythe ? 1.82D : 1.36D) * pulse;
        ResourceLocation mainTexture = scythe ? SCYTHE_TEXTURE : (mode >= WeaponHakiHelper.MODE_CONQUEROR ? SWORD_CONQUEROR_TEXTURE : SWORD_TEXTURE);
        int coreColor = coreColor(mode, scythe);
        int edgeColor = edgeColor(mode, scythe);

        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glPushMatrix();
        try {
            GL11.glTranslated(x, y, z);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_ALPHA_TEST);
            // Depth writes are off, so overlapping translucent layers blend together instead of
            // hiding each other.
            GL11.glDepthMask(false);
            // Additive blending for the glowing slash layers.
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);

            func_110776_a(mainTexture);
            // After-images are drawn first so the core layers land on top of them.
            drawTextureAfterImages(basis, scythe, width, height, fade, edgeColor, age);
            drawTexturedSlash(basis, frame, 0.0D, 0.0D, 0.0D, width * 1.08D, height * 1.08D, coreColor, (float) (0.94D * fade));
            // A dimmer white highlight sits 0.10 forward of the core and is slightly smaller.
            drawTexturedSlash(basis, frame, 0.10D, 0.0D, 0.0D, width * 0.92D, height * 0.86D, 0xFFFFFF, (float) (0.42D * fade));

            // Any mode at or above MODE_RYUO adds the sonic overlay pair and the pressure shell.
            if (mode >= WeaponHakiHelper.MODE_RYUO) {
                func_110776_a(SONIC_OVERLAY_TEXTURE);
                drawTexturedSlash(basis, frame, -0.02D, 0.0D, 0.0D, width * 1.20D, height * 1.18D, scythe ? 0xE8A8FF : 0xC8FFFF, (float) (0.34D * fade));
                drawTexturedSlash(basis, frame, 0.16D, 0.0D, 0.0D, width * 0.96D, height * 0.98D, scythe ? 0xFFB8FF : 0xFFFFFF, (float) (0.16D * fade));
                drawPressureShell(basis, scythe, width, height, fade, edgeColor, age);
            }

            if (mode >= WeaponHakiHelper.MODE_CONQUEROR) {
                func_110776_a(SCULK_OVERLAY_TEXTURE);
                drawTexturedSlash(basis, frame, -0.06D, 0.0D, 0.0D, width * 1.26D, height * 1.26D, scythe ? 0x8E00FF : 0xB00078, (float) (0.32D * fade));
                drawTexturedSlash(basis, frame, 0.04D, 0.0D, 0.0D, width * 1.10D, height * 1.08D, 0xFF2F6A, (float) (0.22D * fade));
                func_110776_a(FLASH_OVERLAY_TEXTURE);
                drawTexturedSlash(basis, frame, scythe ? 0.54D : 0.74D, 0.0D, 0.0D, width * 0.46D, height * 0.56D, 0xFFF4F8, (float) (0.40D * fade));
                func_110776_a(SWORD_CONQUEROR_TEXTURE);
                drawTexturedSlash(basis, frame, 0.04D, 0.0D, 0.0D, width * 1.20D, height * 1.16D, 0xFF335D, (float) (0.36D * fade));
                // The lightning switches texturing off and back on itself.
                drawConquerorLightning(basis, scythe, width, height, fade, age);
            }

            // Reselects the main texture, which the overlay branches may have replaced, before the
            // edge quads.
            func_110776_a(mainTexture);
            drawSharpLeadingEdge(basis, scythe, width, height, fade, edgeColor);
        } finally {
            // Sets explicit defaults before the pops; popAttrib then restores the attribute state
            // saved at the start.
            GL11.glDepthMask(true);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            GL11.glEnable(GL11.GL_CULL_FACE);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glPopMatrix();
            GL11.glPopAttrib();
        }
    }

    private void drawTextureAfterImages(Basis b, boolean scythe, double baseWidth, double baseHeight,
                                        double fade, int edge, float age) {
        // Draws six trailing copies, each further back by 0.58 (scythe) or 0.70 (sword) per step,
        // wobbled sideways and up, widened, and dimmed by 1/i. For a sword at i = 3: back is -2.1,
        // the size factor is 1.24 and alpha is 0.09 * fade.
        for (int i = 1; i <= 6; i++) {
            double back = -i * (scythe ? 0.58D : 0.70D);
            double side = Math.sin(age * 0.20F + i * 1.4F) * (scythe ? 0.11D : 0.07D);
            double up = Math.cos(age * 0.23F + i * 0.9F) * (scythe ? 0.08D : 0.04D);
            double widthScale = 1.0D + i * (scythe ? 0.11D : 0.08D);
            float alpha = (float) (0.27D / i * fade);
            // The frame is offset by i, so neighbouring copies show different frames; it uses the
            // whole-tick age, not the 0.85 rate.
            drawTexturedSlash(b, ((i + (int) age) & (ANIM_FRAMES - 1)), back, side, up, baseWidth * widthScale, baseHeight * widthScale, edge, alpha);
        }
    }

    private static void drawPressureShell(Basis b, boolean scythe, double width, double height, double fade, int edge, float age) {
        // The pulse ranges from 1.13 to 1.23, so the shell always sits larger than the base size.
        double pulse = 1.18D + Math.sin(age * 0.32F) * 0.05D;
        drawRingQuad(b, -0.08D, width * pulse * 1.10D, height * pulse * 1.12D, scythe ? 0xF1C6FF : 0xB8FFF0, (float) (0.22D * fade));
        drawRingQuad(b, 0.18D, width * pulse * 0.86D, height * pulse * 0.82D, edge, (float) (0.18D * fade));
    }

    /**
     * Draws two narrow upright bars just ahead of the slash centre and offset right by 0.28 of the
     * width; the white one is thinner and sits 0.06 further forward.
     */
    private static void drawSharpLeadingEdge(Basis b, boolean scythe, double width, double height, double fade, int edge) {
        double front = scythe ? 0.86D : 1.05D;
        drawSmallQuad(b, front, width * 0.28D, -height * 0.03D, width * 0.12D, height * 0.72D, edge, (float) (0.74D * fade));
        drawSmallQuad(b, front + 0.06D, width * 0.20D, -height * 0.03D, width * 0.07D, height * 0.48D, 0xFFFFFF, (float) (0.54D * fade));
    }

    private static void drawConquerorLightning(Basis b, boolean scythe, double width, double height, double fade, float age) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        int segments = scythe ? 10 : 8;
        for (int i = 0; i < segments; i++) {
            // Segments are spread evenly from -0.94 to 0.94 in depth; with 10 segments the step is
            // 1.88 / 9 ≈ 0.209. Math.max guards against a divide by zero if only one segment is
            // used.
            double depth = -0.94D + (i * (1.88D / Math.max(1, segments - 1)));
            // Lateral offset grows with depth, so the chain runs diagonally across the slash, plus
            // a small sinusoidal jitter.
            double lateral = (depth * width * 0.56D) + Math.sin(age * 0.73F + i * 2.0F) * width * 0.08D;
            double vertical = Math.cos(age * 0.61F + i * 1.7F) * height * 0.48D;
            double shift = Math.sin(age * 0.27F + i) * 0.34D;
            drawLightningSegment(b, shift, lateral, vertical, width * 0.11D, height * 0.20D, 0xFF335D, (float) (0.88D * fade));
            // A darker, slightly smaller twin is drawn 0.07 behind each bright segment.
            drawLightningSegment(b, shift - 0.07D, lateral * 1.03D, vertical * 0.94D, width * 0.08D, height * 0.14D, 0x130012, (float) (0.62D * fade));
        }
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    private static void drawTexturedSlash(Basis b, int frame, double front, double side, double up,
                                          double halfWidth, double halfHeight, int color, float alpha) {
        // Layers at or below 0.01 alpha are skipped entirely, so fully faded waves cost no draw
        // calls.
        if (alpha <= 0.01F) return;
        Vec c = makePoint(b, front, side, up);
        Vec r = scale(b.right, halfWidth);
        Vec u = scale(b.up, halfHeight);
        Tessellator t = Tessellator.field_78398_a;
        GL11.glColor4f(colorR(color), colorG(color), colorB(color), alpha);
        // Selects one U slice of the sheet; frame 3 maps to U 0.375 through 0.5.
        double u0 = (frame & (ANIM_FRAMES - 1)) / (double) ANIM_FRAMES;
        double u1 = u0 + (1.0D / ANIM_FRAMES);
        t.func_78382_b();
        // Corners go bottom-left, bottom-right, top-right, top-left in right/up terms; V is 1 on
        // the bottom edge and 0 on the top edge.
        vertexUv(t, sub(sub(c, r), u), u0, 1.0D);
        vertexUv(t, sub(add(c, r), u), u1, 1.0D);
        vertexUv(t, add(add(c, r), u), u1, 0.0D);
        vertexUv(t, add(sub(c, r), u), u0, 0.0D);
        t.func_78381_a();
    }

    private static void drawRingQuad(Basis b, double front, double width, double height, int color, float alpha) {
        // Draws one wide thin bar plus two shorter bars offset diagonally at 75% alpha, all
        // untextured.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        drawSmallQuad(b, front, 0.0D, 0.0D, width, height * 0.08D, color, alpha);
        drawSmallQuad(b, front, -width * 0.42D, height * 0.18D, width * 0.34D, height * 0.06D, color, alpha * 0.75F);
        drawSmallQuad(b, front, width * 0.42D, -height * 0.18D, width * 0.34D, height * 0.06D, color, alpha * 0.75F);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    private static void drawLightningSegment(Basis b, double front, double side, double up,
                                             double width, double height, int color, float alpha) {
        drawSmallQuad(b, front, side, up, width, height, color, alpha);
        // The second piece is shifted right and down, is 68% of the size, is drawn 0.10 forward
        // and uses 78% of the alpha.
        drawSmallQuad(b, front + 0.10D, side + width * 0.55D, up - height * 0.42D, width * 0.68D, height * 0.68D, color, alpha * 0.78F);
    }

    private static void drawSmallQuad(Basis b, double front, double side, double up,
                                      double halfWidth, double halfHeight, int color, float alpha) {
        // Uses the same corner layout as drawTexturedSlash but sends positions without UVs.
        if (alpha <= 0.01F) return;
        Vec c = makePoint(b, front, side, up);
        Vec r = scale(b.right, halfWidth);
        Vec u = scale(b.up, halfHeight);
        Tessellator t = Tessellator.field_78398_a;
        GL11.glColor4f(colorR(color), colorG(color), colorB(color), alpha);
        t.func_78382_b();
        vertex(t, sub(sub(c, r), u));
        vertex(t, sub(add(c, r), u));
        vertex(t, add(add(c, r), u));
        vertex(t, add(sub(c, r), u));
        t.func_78381_a();
    }

    private static Vec makePoint(Basis b, double front, double side, double up) {
        // Turns forward/side/up amounts into an offset from the entity's translated origin.
        return add(add(scale(b.forward, front), scale(b.right, side)), scale(b.up, up));
    }

    /**
     * Builds three unit axes: the normalized direction, a horizontal right vector (dz, 0, -dx),
     * and up = forward × right. A zero direction falls back to +Z, and a straight vertical
     * direction falls back to right = +X. For direction (1, 0, 0), right is (0, 0, -1) and up
     * comes out as (0, 1, 0).
     */
    private static Basis buildBasis(double dx, double dy, double dz) {
        double lenV = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (lenV < 0.0001D) {
            dx = 0.0D;
            dy = 0.0D;
            dz = 1.0D;
            lenV = 1.0D;
        }
        dx /= lenV;
        dy /= lenV;
        dz /= lenV;

        Basis b = new Basis();
        b.forward = new Vec(dx, dy, dz);

        double rx = dz;
        double rz = -dx;
        double rLen = Math.sqrt(rx * rx + rz * rz);
        if (rLen < 0.0001D) {
            rx = 1.0D;
            rz = 0.0D;
        } else {
            rx /= rLen;
            rz /= rLen;
        }
        b.right = new Vec(rx, 0.0D, rz);

        double ux = b.forward.y * b.right.z - b.forward.z * b.right.y;
        double uy = b.forward.z * b.right.x - b.forward.x * b.right.z;
        double uz = b.forward.x * b.right.y - b.forward.y * b.right.x;
        double uLen = Math.sqrt(ux * ux + uy * uy + uz * uz);
        if (uLen < 0.0001D) {
            ux = 0.0D;
            uy = 1.0D;
            uz = 0.0D;
        } else {
            ux /= uLen;
            uy /= uLen;
            uz /= uLen;
        }
        b.up = new Vec(ux, uy, uz);
        return b;
    }

    /**
     * Each helper returns a new Vec, so none of the inputs are changed.
     */
    private static Vec add(Vec a, Vec b) { return new Vec(a.x + b.x, a.y + b.y, a.z + b.z); }
    private static Vec sub(Vec a, Vec b) { return new Vec(a.x - b.x, a.y - b.y, a.z - b.z); }
    private static Vec scale(Vec a, double s) { return new Vec(a.x * s, a.y * s, a.z * s); }
    private static void vertex(Tessellator t, Vec p) { t.func_78377_a(p.x, p.y, p.z); }
    private static void vertexUv(Tessellator t, Vec p, double u, double v) { t.func_78374_a(p.x, p.y, p.z, u, v); }

    /**
     * Thresholds are checked from highest to lowest, so the first match wins; the final return
     * covers MODE_OFF and below.
     */
    private static int coreColor(int mode, boolean scythe) {
        if (mode >= WeaponHakiHelper.MODE_CONQUEROR) return scythe ? 0xFFD6F5 : 0xFFFFFF;
        if (mode >= WeaponHakiHelper.MODE_RYUO) return 0xD8FFFF;
        if (mode > WeaponHakiHelper.MODE_OFF) return scythe ? 0xFF8FFF : 0xD7B8FF;
        return scythe ? 0xF3D8FF : 0xE8FCFF;
    }

    private static int edgeColor(int mode, boolean scythe) {
        if (mode >= WeaponHakiHelper.MODE_CONQUEROR) return 0xFF335D;
        if (mode >= WeaponHakiHelper.MODE_RYUO) return scythe ? 0xB44BFF : 0x63F7FF;
        if (mode > WeaponHakiHelper.MODE_OFF) return scythe ? 0xD94BFF : 0x4B2CFF;
        return scythe ? 0xB44BFF : 0x00E6FF;
    }

    /**
     * Extracts 8-bit channels as 0..1 floats; 0xFF335D gives R 1.0, G 0.2 and B ≈ 0.365.
     */
    private static float colorR(int value) { return ((value >> 16) & 255) / 255.0F; }
    private static float colorG(int value) { return ((value >> 8) & 255) / 255.0F; }
    private static float colorB(int value) { return (value & 255) / 255.0F; }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return EMPTY_TEXTURE;
    }

    private static final class Vec {
        private final double x;
        private final double y;
        private final double z;

        private Vec(double x, double y, double z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    /**
     * Filled by buildBasis with unit-length axes that every placement helper reads.
     */
    private static final class Basis {
        private Vec forward;
        private Vec right;
        private Vec up;
    }
}
