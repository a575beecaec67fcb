/*
 * Starts the mod in a test host and checks that its items, block and network messages are
 * registered, that several recipes craft, that chat commands answer, and that an edit in the
 * config screen reaches both the sign renderer and the config file.
 */
package com.example.examplemod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.examplemod.client.render.FastSignRenderer;
import com.example.examplemod.network.HexFracNet;

import cpw.mods.fml.relauncher.Side;

import hexhost.Host;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

import org.junit.Test;

public class ModLoadTest {

    /**
     * Fills a 3x3 crafting grid row by row from nine entries, each null, an ItemStack, a Block or
     * an Item, and returns what the crafting manager makes of it in the host's world; grid must
     * hold at least nine entries.
     */
    static ItemStack craft(Host host, Object... grid) {
        InventoryCrafting inv = new InventoryCrafting(null, 3, 3);
        for (int i = 0; i < 9; i++) {
            Object o = grid[i];
            inv.func_70299_a(i, o == null ? null : o instanceof ItemStack ? (ItemStack) o
                    : o instanceof Block ? new ItemStack((Block) o) : new ItemStack((Item) o));
        }
        return CraftingManager.func_77594_a().func_82787_a(inv, host.world);
    }

    @Test
    public void modLoadsRegistersItsPartsAndAnswersCommands() throws Exception {
        Host host = Host.get();
        assertSame(ExampleMod.CURSED_BLADE, Item.field_150901_e.func_82594_a("hexcolortext:cursed_blade"));
        assertSame(ExampleMod.GEM_ICONS, Item.field_150901_e.func_82594_a("hexcolortext:hex_gem"));
        assertSame(ExampleMod.ENERGY_SCYTHE, Item.field_150901_e.func_82594_a("hexcolortext:energy_scythe"));
        assertSame(ExampleMod.SHADOW_FIRE_BLOCK, Block.field_149771_c.func_82594_a("hexcolortext:shadow_fire"));
        // The two sides' registered messages must add up to 28, so adding or removing a message
        // type means changing this number.
        assertEquals(28, HexFracNet.CHANNEL.registered(Side.SERVER).size() + HexFracNet.CHANNEL.registered(Side.CLIENT).size());

        Item d = Items.field_151048_u, star = Items.field_151156_bN, eye = Items.field_151061_bv, gold = Items.field_151043_k;
        // The grid is row-major, so index 2 is top right, 4 the centre and 6 bottom left: each
        // recipe here lies on that diagonal.
        assertSame(ExampleMod.CURSED_BLADE, craft(host, null, null, Blocks.field_150343_Z, null, d, null, star, null, null).func_77973_b());
        assertSame(ExampleMod.SPIRAL_GUARD_KATANA, craft(host, null, null, eye, null, d, null, gold, null, null).func_77973_b());
        assertSame(ExampleMod.ENERGY_SCYTHE_STAGE1, craft(host, null, null, eye, null, d, null, Items.field_151128_bU, null, null).func_77973_b());
        assertSame(ExampleMod.PHOENIX_NODACHI, craft(host, null, new ItemStack(ExampleMod.GEM_ICONS, 1, 34), Items.field_151072_bj,
                null, d, null, gold, null, null).func_77973_b());

        // The first newChat call starts a fresh chat record, so the check after /hexhelp sees only
        // what these commands printed.
        host.newChat();
        host.run("/c");
        // /c must turn on the flag checked here and /s turn it off again.
        assertTrue(host.player.field_71075_bZ.field_75098_d);
        host.run("/s");
        assertTrue(!host.player.field_71075_bZ.field_75098_d);
        host.run("/hexhelp");
        String chat = host.newChat().toString();
        assertTrue(chat, chat.contains("Creative") && chat.contains("Survival") && chat.contains("/hexhelp") && chat.contains("/blackcoffin"));
    }

    /** The mod list's Config button, as the host's "config" line does it: an edit reaches the sign renderer and the file. */
    @Test
    public void configScreenEditReachesTheSignRendererAndTheFile() throws Exception {
        Host host = Host.get();
        File file = new File(System.getProperty("hexhost.dir", "run"), "config/hexcolortext.cfg");
        // 7, then back to the default, so the next start reads what it always did.
        for (String value : new String[] {"7", "24"}) {
            host.run("config");
            host.run("click 2"); // maxDistance
            // Eight backspace presses clear the field's old text before the new value is typed.
            for (int i = 0; i < 8; i++) {
                host.run("key BACK down");
                host.run("key BACK up");
            }
            host.run("type " + value);
            host.run("click 2000");
            // The value must reach the renderer's static field and the file's D: entry as a
            // double, so "7" is checked as 7.0 in both.
            assertEquals(Double.parseDouble(value), FastSignRenderer.maxDistance, 0.0D);
            assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("D:maxDistance=" + Double.parseDouble(value)));
        }
    }
}
