package com.example.examplemod.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.util.ResourceLocation;

/**
 * Draws hex text tags (see CustomNpcHyperTextHooks.isSupportedTagName) one character at a time
 * through the vanilla renderer, so glyphs, widths and section codes stay vanilla's. Tags the
 * hooks support but that carry no colour, motion or pass here are still hidden.
 */
@SideOnly(Side.CLIENT)
public class HexFontRenderer extends FontRenderer {

    private static final Pattern COLOR = Pattern.compile("#([0-9a-fA-F]{6})");
    private static final Pattern SCROLL = Pattern.compile("scroll\\s*=\\s*(-?[0-9.]+)");
    /** A space outside any tag, so "<grad #A #B>" stays one word when wrapping. */
    private static final Pattern WORD_GAP = Pattern.compile(" (?![^<\u00ab]*[>\u00bb])");
    /** Ring passes (glow / outline), then the shadow pass, then the glyphs: {dx, dy, kind}. */
    private static final int[][] PASSES = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {1, 1, 1}, {0, 0, 2}};

    private final FontRenderer vanilla;

    public HexFontRenderer(FontRenderer vanilla) {
        super(Minecraft.func_71410_x().field_71474_y, new ResourceLocation("textures/font/ascii.png"),
                Minecraft.func_71410_x().func_110434_K(), false);
        this.vanilla = vanilla;
        // A FontRenderer loads its character widths only on a resource reload; the game registers its own
        // renderer for that, and the layout this one inherits (cutting, wrapping) needs them as well.
        ((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).func_110542_a(this);
    }

    public FontRenderer getVanillaDelegate() {
        return vanilla;
    }

    @Override
    public int func_78256_a(String text) {
        if (!hasCustomNpcBridgeSyntax(text)) return vanilla.func_78256_a(text);
        int w = 0;
        for (Glyph g : parse(text)) w += vanilla.func_78256_a(g.text);
        return w;
    }

    @Override
    public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
        if (!hasCustomNpcBridgeSyntax(text)) return vanilla.func_85187_a(text, x, y, color, shadow);
        List<Glyph> glyphs = parse(text);
        long now = Minecraft.func_71386_F();
        int end = x;
        // Pass by pass over the whole line, so every extra pass sits under all the glyphs.
        for (int[] pass : PASSES) {
            int cx = x;
            for (Glyph g : glyphs) {
                int c = g.color(color, now);
                int dx = pass[0] + g.motion(now, 0), dy = pass[1] + g.motion(now, 1);
                if (pass[2] == 2) {
                    vanilla.func_85187_a(g.colored ? g.style : g.text, cx + dx, y + dy, c, shadow);
                } else if (pass[2] == 1 && g.has("shadow")) {
                    vanilla.func_85187_a(g.style, cx + dx, y + dy, (c & 0xFCFCFC) >> 2 | c & 0xFF000000, false);
                } else if (pass[2] == 0 && (g.has("glow") || g.has("outline"))) {
                    vanilla.func_85187_a(g.style, cx + dx, y + dy, g.has("glow") ? c & 0xFFFFFF | 0x50000000 : 0xFF000000, false);
                }
                cx += vanilla.func_78256_a(g.text);
            }
            end = cx;
        }
        return end;
    }

    /** The visible characters of a tagged line, each with the tags open over it. */
    private static List<Glyph> parse(String text) {
        List<Glyph> out = new ArrayList<Glyph>();
        List<Tag> open = new ArrayList<Tag>();
        String codes = "";
        Matcher m = CustomNpcHyperTextHooks.HEX_TAG_SCAN.matcher(text);
        int pos = 0;
        while (true) {
            String name = null;
            boolean found;
            // Tags that are not ours (e.g. "<b>") are skipped here and print as text below.
            while ((found = m.find()) && !CustomNpcHyperTextHooks.isSupportedTagName(name = tagName(m.group(1)))) {
            }
            int stop = found ? m.start() : text.length();
            for (int i = pos; i < stop; i++) {
                char ch = text.charAt(i);
                if (ch == '\u00a7' && i + 1 < stop) {
                    char code = Character.toLowerCase(text.charAt(++i));
                    // A colour code resets bold/italic etc., as vanilla does.
                    codes = "0123456789abcdefr".indexOf(code) >= 0 ? "\u00a7" + code : codes + "\u00a7" + code;
                    continue;
                }
                for (Tag t : open) t.count++;
                out.add(new Glyph(codes, ch, open.toArray(new Tag[open.size()]), out.size()));
            }
            if (!found) break;
            pos = m.end();
            if (!CustomNpcHyperTextHooks.isClosingTag(m.group(1))) {
                open.add(new Tag(name, m.group(1), out.size()));
                continue;
            }
            for (int i = open.size() - 1; i >= 0; i--) {
                if (open.get(i).name.equals(name)) {
                    open.remove(i);
                    break;
                }
            }
        }
        return out;
    }

    public static boolean hasCustomNpcBridgeSyntax(String text) {
        if (text == null) return false;
        Matcher m = CustomNpcHyperTextHooks.HEX_TAG_SCAN.matcher(text);
        while (m.find()) {
            if (CustomNpcHyperTextHooks.isSupportedTagName(tagName(m.group(1)))) return true;
        }
        return false;
    }

    private static String tagName(String tag) {
        return CustomNpcHyperTextHooks.canonicalTagName(CustomNpcHyperTextHooks.extractTagName(tag));
    }

    /** The game's hex renderer, or one made over whatever renderer the game has now. */
    private static HexFontRenderer active() {
        FontRenderer f = Minecraft.func_71410_x().field_71466_p;
        return f instanceof HexFontRenderer ? (HexFontRenderer) f : new HexFontRenderer(f);
    }

    public static int bridgeGetStringWidth(String text) {
        return active().func_78256_a(text);
    }

    /** Style flags change how the caller draws, not which characters are visible. */
    public static int bridgeGetStringWidth(String text, int styleFlags) {
        return bridgeGetStringWidth(text);
    }

    public static int bridgeDrawString(String text, int x, int y, int color, boolean shadow) {
        return active().func_85187_a(text, x, y, color, shadow);
    }

    /**
     * Wraps at spaces; each new line starts with the tags still open, so a gradient or colour
     * goes on past the break.
     */
    public static List bridgeListFormattedStringToWidth(String text, int width) {
        HexFontRenderer font = active();
        List<String> out = new ArrayList<String>();
        StringBuilder line = new StringBuilder();
        String carry = "";
        boolean any = false;
        for (String word : WORD_GAP.split(text == null ? "" : text)) {
            if (any && font.func_78256_a(line + " " + word) > width) {
                out.add(line.toString());
                line = new StringBuilder(carry);
                any = false;
            }
            line.append(any ? " " : "").append(word);
            any = true;
            carry = CustomNpcHyperTextHooks.updateCarryTags(carry, word);
        }
        out.add(line.toString());
        return out;
    }

    private static final class Tag {
        final String name;
        final int start;
        final int[] colors;
        final float scroll;
        int count;

        Tag(String name, String raw, int start) {
            this.name = name;
            this.start = start;
            List<Integer> found = new ArrayList<Integer>();
            for (Matcher m = COLOR.matcher(raw); m.find(); ) found.add(Integer.parseInt(m.group(1), 16));
            colors = new int[found.size()];
            for (int i = 0; i < colors.length; i++) colors[i] = found.get(i);
            Matcher s = SCROLL.matcher(raw);
            scroll = s.find() ? Float.parseFloat(s.group(1)) : 0.0F;
        }
    }

    private static final class Glyph {
        /** The section codes in force plus the character; style is the same without colour codes. */
        final String text, style;
        final Tag[] tags;
        final int index;
        boolean colored;

        Glyph(String codes, char ch, Tag[] tags, int index) {
            this.text = codes + ch;
            this.style = codes.replaceAll("\u00a7[0-9a-fr]", "") + ch;
            this.tags = tags;
            this.index = index;
        }

        boolean has(String name) {
            for (Tag t : tags) if (t.name.equals(name)) return true;
            return false;
        }

        /** The innermost colour tag wins; fading tags lower the alpha. */
        int color(int base, long now) {
            int c = base;
            colored = false;
            for (Tag t : tags) {
                int i = index - t.start;
                if (t.name.equals("#") && t.colors.length > 0) {
                    c = t.colors[0];
                } else if (t.name.equals("grad") && t.colors.length > 0) {
                    float p = (t.count <= 1 ? 0.0F : (float) i / (t.count - 1)) + t.scroll * now / 1000.0F;
                    p %= 2.0F;
                    // Scrolling runs back and forth, so the ends never jump from last colour to first.
                    c = blend(t.colors, p > 1.0F ? 2.0F - p : p);
                } else if (t.name.equals("rbw")) {
                    c = Color.HSBtoRGB(i / 12.0F + now / 2000.0F, 0.75F, 1.0F) & 0xFFFFFF;
                } else {
                    continue;
                }
                colored = true;
            }
            if (colored) c |= base & 0xFF000000;
            for (Tag t : tags) {
                if (t.name.equals("pulse") || t.name.equals("heartbeat") || t.name.equals("flicker")) {
                    int a = (int) (96 + 159 * (0.5 + 0.5 * Math.sin(now / 250.0D)));
                    c = c & 0xFFFFFF | a << 24;
                }
            }
            return c;
        }

        /** Pixel offset on the axis (0 x, 1 y) from the motion tags over this glyph. */
        int motion(long now, int axis) {
            double phase = now / 150.0D + index * 0.6D;
            int d = 0;
            for (Tag t : tags) {
                String n = t.name;
                if (axis == 1 && (n.equals("wave") || n.equals("loop") || n.equals("rain"))) {
                    d += (int) Math.round(Math.sin(phase) * 2.0D);
                } else if (axis == 0 && n.equals("wobble")) {
                    d += (int) Math.round(Math.sin(phase));
                } else if (n.equals("shake") || n.equals("jitter") || n.equals("glitch")) {
                    int h = (int) (now / 50L + index * 31 + axis * 17) * 0x9E3779B1;
                    d += (h >>> 16) % 3 - 1;
                }
            }
            return d;
        }

        private static int blend(int[] colors, float p) {
            if (colors.length == 1) return colors[0];
            float seg = Math.max(0.0F, Math.min(1.0F, p)) * (colors.length - 1);
            int k = Math.min((int) seg, colors.length - 2);
            float f = seg - k;
            int a = colors[k], b = colors[k + 1], out = 0;
            for (int shift = 0; shift <= 16; shift += 8) {
                int ca = a >> shift & 0xFF, cb = b >> shift & 0xFF;
                out |= Math.round(ca + (cb - ca) * f) << shift;
            }
            return out;
        }
    }
}
