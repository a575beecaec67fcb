package com.example.examplemod.client.render;

import com.example.examplemod.client.HexFontRenderer;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.model.ModelSign;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySignRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

/**
 * 告示牌渲染器：原版渲染、快取文字渲染、近距原版渲染，或直接隱藏。
 */
@SideOnly(Side.CLIENT)
public class FastSignRenderer extends TileEntitySpecialRenderer {

    public static final int MODE_VANILLA = 0;
    public static final int MODE_CACHED_TEXT = 1;
    public static final int MODE_NEAR_TEXT = 2;
    public static final int MODE_HIDE = 3;

    public static boolean enabled = true;
    public static int mode = MODE_CACHED_TEXT;

    /**
     * 超過這個距離的非瞄準牌子直接跳過，避免遠處大量牌子繼續吃 GPU/CPU；負值代表不限制。
     */
    public static double maxDistance = 24.0D;

    /** 每幀最多渲染幾個非瞄準牌子；負值代表不限制。 */
    public static int maxSignsPerFrame = 128;

    /** 文字 display list 快取上限（最少 16），避免無限制吃記憶體。 */
    public static int maxTextCacheEntries = 512;

    private static final float SIGN_SCALE = 2.0F / 3.0F;
    private static final ResourceLocation SIGN_TEXTURE = new ResourceLocation("textures/entity/sign.png");
    private static final Map TEXT_CACHE = new LinkedHashMap(128, 0.75F, true);
    private static long frameId = -1L;
    /** Frames whose world drawing has ended; it names the frame the counter below belongs to. */
    private static long framesDrawn = 0L;
    private static int renderedThisFrame = 0;

    private final TileEntitySignRenderer delegate = new TileEntitySignRenderer();
    private final ModelSign signModel = new ModelSign();

    public static void register() {
        FastSignRenderer renderer = new FastSignRenderer();
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntitySign.class, renderer);
        MinecraftForge.EVENT_BUS.register(renderer);
    }

    /** Posted once a frame after the world, signs included, is drawn. */
    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        framesDrawn++;
    }

    @Override
    public void func_147497_a(TileEntityRendererDispatcher dispatcher) {
        super.func_147497_a(dispatcher);
        try {
            delegate.func_147497_a(dispatcher);
        } catch (Throwable ignored) {
            // 原版 renderer 初始化失敗也不要讓整個 render pass 崩掉。
        }
    }

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        if (!(tile instanceof TileEntitySign)) return;
        if (!enabled || mode == MODE_VANILLA) {
            renderVanilla(tile, x, y, z, partialTicks);
            return;
        }
        if (mode == MODE_HIDE) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;

        resetFrameCounter();
        boolean targeted = isTargetedSign(mc, tile);
        if (!targeted && maxSignsPerFrame >= 0 && renderedThisFrame >= maxSignsPerFrame) return;
        if (!targeted && maxDistance >= 0.0D) {
            double distSq = getDistanceSq(tile, mc);
            if (distSq > maxDistance * maxDistance) return;
        }
        if (!targeted) renderedThisFrame++;

        if (mode == MODE_NEAR_TEXT) {
            renderVanilla(tile, x, y, z, partialTicks);
            return;
        }
        renderCachedSign((TileEntitySign) tile, x, y, z);
    }

    private void renderVanilla(TileEntity tile, double x, double y, double z, float partialTicks) {
        try {
            delegate.func_147500_a(tile, x, y, z, partialTicks);
        } catch (Throwable ignored) {
        }
    }

    private void renderCachedSign(TileEntitySign sign, double x, double y, double z) {
        GL11.glPushMatrix();
        try {
            applyVanillaSignTransform(sign, x, y, z);
            this.func_147499_a(SIGN_TEXTURE);

            GL11.glPushMatrix();
            GL11.glScalef(SIGN_SCALE, -SIGN_SCALE, -SIGN_SCALE);
            signModel.func_78164_a();
            GL11.glPopMatrix();

            renderCachedText(sign);
        } catch (Throwable ignored) {
        } finally {
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glPopMatrix();
        }
    }

    private void applyVanillaSignTransform(TileEntitySign sign, double x, double y, double z) {
        Block block = null;
        int meta = 0;
        try {
            block = sign.func_145838_q();
            meta = sign.func_145832_p();
        } catch (Throwable ignored) {
        }

        if (block == Blocks.field_150472_an || block == null) {
            GL11.glTranslatef((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F);
            float rotation = (meta * 360) / 16.0F;
            GL11.glRotatef(-rotation, 0.0F, 1.0F, 0.0F);
            signModel.field_78165_b.field_78806_j = true;
        } else {
            float rotation = 0.0F;
            if (meta == 2) rotation = 180.0F;
            else if (meta == 4) rotation = 90.0F;
            else if (meta == 5) rotation = -90.0F;
            GL11.glTranslatef((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F);
            GL11.glRotatef(-rotation, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, -0.3125F, -0.4375F);
            signModel.field_78165_b.field_78806_j = false;
        }
    }

    private void renderCachedText(TileEntitySign sign) {
        FontRenderer font = getFastFontRenderer();
        if (font == null) return;

        float textScale = 1.0F / 90.0F;
        GL11.glTranslatef(0.0F, 0.33333334F, 0.046666667F);
        GL11.glScalef(textScale, -textScale, textScale);
        GL11.glNormal3f(0.0F, 0.0F, -1.0F * textScale);

        GL11.glDepthMask(false);
        try {
            int list = getOrCreateTextList(sign, font);
            if (list > 0) GL11.glCallList(list);
        } finally {
            GL11.glDepthMask(true);
        }
    }

    private static int getOrCreateTextList(TileEntitySign sign, FontRenderer font) {
        String key = makeTextKey(sign);
        TextEntry entry = (TextEntry) TEXT_CACHE.get(key);
        if (entry != null) return entry.listId;

        int list = GL11.glGenLists(1);
        if (list <= 0) return 0;

        GL11.glNewList(list, GL11.GL_COMPILE);
        try {
            drawSignTextNow(sign, font);
        } finally {
            GL11.glEndList();
        }

        TEXT_CACHE.put(key, new TextEntry(list));
        trimCache();
        return list;
    }

    private static void drawSignTextNow(TileEntitySign sign, FontRenderer font) {
        String[] lines = sign.field_145915_a;
        if (lines == null) return;

        int editLine = -1;
        try { editLine = sign.field_145918_i; } catch (Throwable ignored) {}

        int count = lines.length;
        for (int i = 0; i < count; ++i) {
            String line = lines[i] == null ? "" : lines[i];
            if (i == editLine) line = ">" + line + " <";
            int x = -font.func_78256_a(line) / 2;
            int y = i * 10 - count * 5;
            font.func_78276_b(line, x, y, 0);
        }
    }

    private static String makeTextKey(TileEntitySign sign) {
        StringBuilder sb = new StringBuilder(96);
        try { sb.append(sign.field_145918_i); } catch (Throwable ignored) { sb.append(-1); }
        sb.append('|');
        String[] lines = sign.field_145915_a;
        if (lines != null) {
            for (int i = 0; i < lines.length; ++i) {
                if (i > 0) sb.append('\u0001');
                sb.append(lines[i] == null ? "" : lines[i]);
            }
        }
        return sb.toString();
    }

    private static FontRenderer getFastFontRenderer() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null) return null;
        FontRenderer fr = mc.field_71466_p;
        if (fr instanceof HexFontRenderer) return ((HexFontRenderer) fr).getVanillaDelegate();
        return fr;
    }

    private static void trimCache() {
        int max = maxTextCacheEntries < 16 ? 16 : maxTextCacheEntries;
        while (TEXT_CACHE.size() > max) {
            Iterator it = TEXT_CACHE.entrySet().iterator();
            if (!it.hasNext()) return;
            Map.Entry first = (Map.Entry) it.next();
            Object value = first.getValue();
            if (value instanceof TextEntry) {
                int list = ((TextEntry) value).listId;
                if (list > 0) {
                    try { GL11.glDeleteLists(list, 1); } catch (Throwable ignored) {}
                }
            }
            it.remove();
        }
    }

    private static double getDistanceSq(TileEntity tile, Minecraft mc) {
        try {
            return tile.func_145835_a(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v);
        } catch (Throwable ignored) {
            double dx = (tile.field_145851_c + 0.5D) - mc.field_71439_g.field_70165_t;
            double dy = (tile.field_145848_d + 0.5D) - mc.field_71439_g.field_70163_u;
            double dz = (tile.field_145849_e + 0.5D) - mc.field_71439_g.field_70161_v;
            return dx * dx + dy * dy + dz * dz;
        }
    }

    private static boolean isTargetedSign(Minecraft mc, TileEntity tile) {
        try {
            if (mc == null || mc.field_71476_x == null || tile == null) return false;
            MovingObjectPosition mop = mc.field_71476_x;
            return mop.field_72311_b == tile.field_145851_c
                    && mop.field_72312_c == tile.field_145848_d
                    && mop.field_72309_d == tile.field_145849_e;
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static void resetFrameCounter() {
        long now = framesDrawn;
        if (now != frameId) {
            frameId = now;
            renderedThisFrame = 0;
        }
    }

    public static String modeName() {
        if (mode == MODE_VANILLA) return "vanilla";
        if (mode == MODE_HIDE) return "hide";
        if (mode == MODE_NEAR_TEXT) return "neartext";
        return "cached";
    }

    public static void setModeByName(String value) {
        String s = value == null ? "" : value.trim().toLowerCase();
        if ("vanilla".equals(s) || "text".equals(s) || "full".equals(s)) mode = MODE_VANILLA;
        else if ("hide".equals(s) || "hidden".equals(s)) mode = MODE_HIDE;
        else if ("neartext".equals(s) || "near".equals(s)) mode = MODE_NEAR_TEXT;
        else mode = MODE_CACHED_TEXT;
    }

    private static final class TextEntry {
        private final int listId;
        private TextEntry(int listId) { this.listId = listId; }
    }
}
