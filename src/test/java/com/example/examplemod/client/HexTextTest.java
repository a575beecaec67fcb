/*
 * Exercises the mod's tagged-text font: colour, gradient, rainbow and shadow tags drawn one
 * character at a time, alias forms and line wrapping. It also covers the Custom NPCs dialog hooks,
 * the /hexsignfps sign options, and the rarity, lore-page and held-glint commands. out captures
 * what one typed line prints and appends the chat since the last read. drawn turns
 * FontRenderer.drawn records into "text=colour" strings and clears the log, so each call returns
 * only the draws since the one before. font runs a tick before handing back the game's current
 * font.
 */
package com.example.examplemod.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hexhost.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;

import noppes.npcs.client.gui.player.GuiDialogInteract;

import org.junit.Test;

public class HexTextTest {

    /** What a typed line printed. */
    static String out(Host host, String line) throws Exception {
        // Printing and decoding both use UTF-8, so § and « » come through intact; stdout is
        // restored in finally even when the line throws.
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            host.run(line);
        } finally {
            System.setOut(old);
        }
        return buf.toString("UTF-8") + host.newChat();
    }

    /** The {text, colour} of each draw since the last clear. */
    static List<String> drawn() {
        List<String> out = new ArrayList<String>();
        // d[0] is the drawn text and d[3] its colour. toHexString drops leading zeros, so pure
        // blue prints "ff" and an opaque red prints "ffff0000".
        for (Object[] d : FontRenderer.drawn) out.add(d[0] + "=" + Integer.toHexString((Integer) d[3]));
        FontRenderer.drawn.clear();
        return out;
    }

    static FontRenderer font(Host host) throws Exception {
        // One tick first, so the game's current font is in place before it is read.
        host.run("tick 1");
        return Minecraft.func_71410_x().field_71466_p;
    }

    @Test
    public void gameFontColoursEachTaggedCharacterAndPassesPlainTextOn() throws Exception {
        FontRenderer font = font(Host.get());
        // Registered with the game's resources, so it loads (and reloads) its own character widths.
        assertTrue(font instanceof HexFontRenderer && Minecraft.func_71410_x().field_110451_am.listeners.contains(font));
        String text = "<grad #FF0000 #0000FF>abc</grad><#00ff00>d</#><rbw>ef</rbw>";
        assertEquals(36, font.func_78256_a(text));
        // Empties the draw log so that only the next call's draws are read.
        drawn();
        font.func_78276_b(text, 0, 0, 0xFFFFFF);
        List<String> d = drawn();
        // The gradient spans three characters: red at a, blue at c, and the midpoint 800080 at b.
        // The green tag gives d, printed as "ff00".
        assertEquals("[a=ff0000, b=800080, c=ff, d=ff00]", d.subList(0, 4).toString());
        String e = d.get(4).substring(2), f = d.get(5).substring(2);
        // The two rainbow characters get different colours, and neither is the white passed in.
        assertTrue(d.toString(), !e.equals(f) && !e.equals("ffffff") && !f.equals("ffffff"));
        font.func_78276_b("plain <b>", 3, 4, 7);
        // With no tag the font handles, the line is drawn whole in one call with the caller's
        // colour 7.
        assertEquals("[plain <b>=7]", drawn().toString());
    }

    @Test
    public void tagRulesAliasesPassesAndWrapping() throws Exception {
        FontRenderer font = font(Host.get());
        drawn();
        // Uses the aliases «g:..» for the gradient and <rainbow> closed by </rb>; the §o prefix is
        // carried onto every character draw.
        font.func_78276_b("\u00a7o\u00abg:#FF0000:#0000FF\u00bbab\u00ab/g\u00bb<rainbow>x</rb><b>y", 0, 0, 0xFFFFFF);
        List<String> d = drawn();
        assertEquals("[\u00a7oa=ff0000, \u00a7ob=ff]", d.subList(0, 2).toString());
        // The unhandled <b> is drawn as plain characters one at a time, which brings the draw
        // count to 7.
        assertTrue(d.toString(), d.get(3).startsWith("\u00a7o<=") && d.size() == 7);
        font.func_78276_b("<shadow><#FF8040>s</#></shadow>", 0, 0, -1);
        // The shadow draw comes first, with each channel of ff8040 divided by 4 (ff to 3f, 80 to
        // 20, 40 to 10), then the character itself; the caller's -1 supplies alpha ff.
        assertEquals("[s=ff3f2010, s=ffff8040]", drawn().toString());
        List lines = HexFontRenderer.bridgeListFormattedStringToWidth("<#00FF00>aa bb cc</#>", 30);
        // At width 30, "cc" moves to a second line. The colour tag is reopened there, and the
        // closing tag stays only where the source had it.
        assertEquals("[<#00FF00>aa bb, <#00FF00>cc</#>]", lines.toString());
    }

    @Test
    public void npcDialogHooksDrawHexAndScriptScreensPassThrough() throws Exception {
        Host host = Host.get();
        FontRenderer font = font(host);
        host.run("open noppes.npcs.client.gui.player.GuiDialogInteract");
        GuiDialogInteract dialog = (GuiDialogInteract) Minecraft.func_71410_x().field_71462_r;
        // With the dialog screen open, the hooks handle tagged text; the width call gives 12 for
        // this line.
        assertEquals(12, CustomNpcHyperTextHooks.width("<#ff0000>ab</#>"));
        drawn();
        assertTrue(CustomNpcHyperTextHooks.drawString("<#ff0000>a</#>", 0, 0, -1, false) != Integer.MIN_VALUE);
        assertTrue(CustomNpcHyperTextHooks.drawTextAreaSegmentIfHex(dialog, "<#ffffff>x</#> <gr", 0, 0, -1));
        // The first segment ends in the partial tag "<gr" and the second starts with the rest. The
        // y and z draws, red then blue, show that the gradient was joined across the two calls;
        // the space before "<gr" is drawn white.
        assertTrue(CustomNpcHyperTextHooks.drawTextAreaSegmentIfHex(dialog, "ad #FF0000 #0000FF>yz</grad>", 0, 10, -1));
        assertEquals("[a=ffff0000, x=ffffffff,  =ffffffff, y=ffff0000, z=ff0000ff]", drawn().toString());
        assertTrue(CustomNpcHyperTextHooks.fillTextBlockIfHex(dialog, "<#ff0000>aa bb</#>", 20, false, null));
        // Wraps the block into dialog.lines at width 20, reopening the colour tag on the second
        // line.
        assertEquals("[<#ff0000>aa, <#ff0000>bb</#>]", dialog.lines.toString());

        host.run("open noppes.npcs.client.gui.script.GuiScript");
        // Once a GuiScript screen is open, the Hex font is not current and every hook declines:
        // width gives -1, drawString gives Integer.MIN_VALUE, and the other two give false.
        assertFalse(Minecraft.func_71410_x().field_71466_p instanceof HexFontRenderer);
        assertEquals(-1, CustomNpcHyperTextHooks.width("<#ff0000>ab</#>"));
        assertEquals(Integer.MIN_VALUE, CustomNpcHyperTextHooks.drawString("<#ff0000>a</#>", 0, 0, -1, false));
        assertFalse(CustomNpcHyperTextHooks.drawTextAreaSegmentIfHex(dialog, "<#ff0000>a</#>", 0, 0, -1));
        assertFalse(CustomNpcHyperTextHooks.fillTextBlockIfHex(dialog, "<#ff0000>a</#>", 20, false, null));
        host.run("key ESCAPE down");
        host.run("key ESCAPE up");
        // Closing that screen brings back the very same font object.
        assertTrue(Minecraft.func_71410_x().field_71466_p == font);
    }

    @Test
    public void signFpsOptionsDecideHowSignsRender() throws Exception {
        Host host = Host.get();
        font(host);
        host.player.func_70012_b(400.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        host.clientPlayer.func_70012_b(400.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        // Each step sets one option, writes its text on the sign at 403 64 0 (2.5 blocks ahead of
        // the player) and renders a hud frame; a null third entry means the sign text must not
        // appear at all.
        String[][] steps = {
            {"/hexsignfps cached", "<#ff0000>s1</#>", "[hud] <#ff0000>s1</#>"},
            {"/hexsignfps distance 1", "s2", null},
            {"/hexsignfps cap 0", "s3", null},
            {"/hexsignfps hide", "s4", null},
            {"/hexsignfps mode vanilla", "<#ff0000>s5</#>", "[hud] s5"},
            {"/hexsignfps off", "<#ff0000>s6</#>", "[hud] s6"},
        };
        for (String[] step : steps) {
            out(host, step[0]);
            host.run("sign 403 64 0 " + step[1]);
            String hud = out(host, "hud");
            assertTrue(step[0] + hud, step[2] == null ? !hud.contains(step[1]) : hud.contains(step[2]));
        }
        assertTrue(out(host, "/hexsignfps cap x").contains("Invalid cap: \u00a7fx"));
        assertTrue(out(host, "/hexsignfps nope").contains("Unknown option"));
        // The status line after "off" reports enabled false and the vanilla mode set earlier.
        assertTrue(out(host, "/hexsignfps status").contains("enabled=\u00a7ffalse \u00a77mode=\u00a7fvanilla"));
        // The cap counts per frame: frames drawn one after another each get their one sign.
        for (String s : new String[] {"on", "mode near", "distance 24", "cap 1"}) host.run("/hexsignfps " + s);
        host.run("sign 403 64 0 n1");
        host.run("sign 404 64 0 n2");
        for (int i = 0; i < 3; i++) {
            String hud = out(host, "hud");
            // With the cap at 1 and two signs in range, every frame shows exactly one of them.
            assertTrue(hud, hud.contains("n1") != hud.contains("n2"));
        }
        host.world.func_147468_f(404, 64, 0);
        // Removes both signs and leaves the options at on, cached, distance 24 and cap 128.
        for (String s : new String[] {"on", "cached", "distance 24", "cap 128"}) host.run("/hexsignfps " + s);
        host.world.func_147468_f(403, 64, 0);
    }

    @Test
    public void rarityLorePagesGlintAndHelp() throws Exception {
        Host host = Host.get();
        font(host);
        ItemStack stack = new ItemStack(Items.field_151045_i);
        host.player.field_71071_by.field_70462_a[host.player.field_71071_by.field_70461_c] = stack;
        host.run("/rarity epic");
        host.run("/rarity mythic");
        // Lore lines are read as a list of type 8, string tags. The second /rarity replaced the
        // first, so only one line remains.
        NBTTagList lore = stack.func_77978_p().func_74775_l("display").func_150295_c("Lore", 8);
        assertEquals("<glow><pulse><rbw>Mythic</rbw></pulse></glow>", lore.func_150307_f(0));
        assertEquals(1, lore.func_74745_c());
        host.run("/lorepages add First page");
        host.run("/lorepages add Second");
        assertTrue(out(host, "/lorepages list").contains("2 lore page(s):, \u00a7d[HexColorText] \u00a771: \u00a7fFirst page"));
        String tip = stack.func_82840_a(host.clientPlayer, false).toString();
        // The tooltip ends with the rarity line, then a page counter and the first page's text.
        assertTrue(tip, tip.endsWith("Mythic</rbw></pulse></glow>, \u00a78Page 1/2, First page]"));
        host.run("key NEXT down");
        host.run("key NEXT up");
        // Pressing and releasing NEXT turns the tooltip to page 2.
        assertTrue(stack.func_82840_a(host.clientPlayer, false).toString().endsWith("Page 2/2, Second]"));
        host.run("/lorepages clear");
        // After clear, no page counter remains in the tooltip.
        assertFalse(stack.func_82840_a(host.clientPlayer, false).toString().contains("Page"));

        int[] shimmer = new int[2];
        for (int i = 0; i < 2; i++) {
            host.run(i == 0 ? "/heldglint on" : "/heldglint off");
            int before = Tessellator.field_78398_a.verticesDrawn;
            out(host, "hud");
            shimmer[i] = Tessellator.field_78398_a.verticesDrawn - before;
        }
        // With held glint on, a hud frame draws 4 more vertices than with it off, which is one
        // quad.
        assertEquals(4, shimmer[0] - shimmer[1]);
        String help = out(host, "/hexhelp");
        assertTrue(help.contains("/rarity <common") && help.contains("/lorepages <add") && help.contains("/heldglint [on|off]"));
        // Empties the selected slot so later tests start with nothing in hand.
        host.player.field_71071_by.field_70462_a[host.player.field_71071_by.field_70461_c] = null;
    }

    @Test
    public void textCommandsAnswerBadInputWithUsage() throws Exception {
        Host host = Host.get();
        // The empty hand is what makes "/heldglint on" answer "Hold an item first."
        host.player.field_71071_by.field_70462_a[host.player.field_71071_by.field_70461_c] = null;
        host.newChat();
        assertTrue(out(host, "/rarity shiny").contains("Usage: /rarity <common|"));
        assertTrue(out(host, "/lorepages add").contains("Usage: /lorepages"));
        assertTrue(out(host, "/heldglint maybe").contains("Usage: /heldglint"));
        assertTrue(out(host, "/heldglint on").contains("Hold an item first."));
    }
}
