/*
 * Checks blocks, items and recipes in a running host. Covered are shadow fire from the igniter,
 * creative tabs, crafting grids, eating the cursed diamond food, portal render types and the
 * vertices they add, and the block scan and replace commands. craft fills a 3x3 crafting grid row
 * by row and returns the item the crafting manager makes of it, or null when nothing matches. at
 * runs a ';'-separated script at x 1000.5 with a given stack in the selected hotbar slot. It then
 * puts back the old stack and the server player's spot, even if a line throws.
 */
package com.example.examplemod.block;

import static com.example.examplemod.ExampleMod.*;
import static org.junit.Assert.*;

import com.example.examplemod.client.render.RenderFlatPortal;

import hexhost.Host;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

import org.junit.Test;

public class BlocksTest {

    /**
     * Grid index i is row i / 3, column i % 3. A null entry leaves the cell empty, an Item becomes
     * a one-item stack, and an ItemStack goes in as it is.
     */
    private static Item craft(Object... grid) {
        InventoryCrafting inv = new InventoryCrafting(null, 3, 3);
        for (int i = 0; i < grid.length; i++) {
            if (grid[i] != null) inv.func_70299_a(i, grid[i] instanceof Item ? new ItemStack((Item) grid[i]) : (ItemStack) grid[i]);
        }
        ItemStack out = CraftingManager.func_77594_a().func_82787_a(inv, null);
        return out == null ? null : out.func_77973_b();
    }

    /** Runs the lines at x 1000 holding the stack, then puts the player back. */
    private static Host at(ItemStack held, double z, String lines) throws Exception {
        Host host = Host.get();
        ItemStack[] inv = host.player.field_71071_by.field_70462_a;
        int slot = host.player.field_71071_by.field_70461_c;
        ItemStack old = inv[slot];
        inv[slot] = held;
        host.player.func_70012_b(1000.5D, 64.0D, z, 0.0F, 0.0F);
        host.clientPlayer.func_70012_b(1000.5D, 64.0D, z, 0.0F, 0.0F);
        try {
            // The appended "mouse 1 up;look 0 0" releases any button a script pressed and resets
            // the view after every script.
            for (String l : (lines + ";mouse 1 up;look 0 0").split(";")) host.run(l);
        } finally {
            inv[slot] = old;
            host.player.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        }
        return host;
    }

    @Test
    public void igniterLightsShadowFireThatBurnsAndGoesOut() throws Exception {
        ItemStack igniter = new ItemStack(SHADOW_IGNITER);
        // Looking down at 60 and right-clicking lights the block just ahead, 1000 64 1, next to
        // where the zombie is spawned.
        Host host = at(igniter, 0.5D, "look 0 60;tick 1;mouse 1 down");
        EntityZombie z = (EntityZombie) host.spawn(new EntityZombie(host.world), 1000.5D, 64.0D, 1.5D);
        host.run("tick 199");
        // After 199 ticks the fire is still there, the igniter has taken 1 point of damage and the
        // zombie has lost some of its 20; one tick later the block is air.
        assertTrue(host.world.func_147439_a(1000, 64, 1) == SHADOW_FIRE_BLOCK && igniter.func_77960_j() == 1 && z.func_110143_aJ() < 20.0F);
        host.run("tick 1");
        assertSame(Blocks.field_150350_a, host.world.func_147439_a(1000, 64, 1));
        z.func_70106_y();
    }

    @Test
    public void blocksAndFoodAreRegisteredCraftedEatenAndRendered() throws Exception {
        assertSame(USELESS_LEGACY_TAB, USELESS_CURSED_DIAMOND_FOOD.func_77640_w());
        assertSame(HEX_TAB, net.minecraft.block.Block.func_149684_b("hexcolortext:hex_portal_flat_rainbow").func_149708_J());
        Item cube = Item.func_150898_a(HEX_PORTAL_PINK);
        // A first row of glass, the dye, and obsidian gives the pink portal cube; three such cubes
        // in the first row give the flat pink portal.
        assertSame(cube, craft(new ItemStack(Blocks.field_150359_w), UselessMaterial2Blocks.dye(9), new ItemStack(Blocks.field_150343_Z)));
        assertSame(Item.func_150898_a(HEX_PORTAL_FLAT_PINK), craft(cube, cube, cube));
        assertSame(USELESS_CURSED_DIAMOND_FOOD, craft(Items.field_151078_bh, Items.field_151045_i));

        ItemStack food = new ItemStack(USELESS_CURSED_DIAMOND_FOOD, 2);
        Host.get().player.func_71024_bL().field_75127_a = 10;
        Host host = at(food, 0.5D, "mouse 1 down;tick 32");
        // Eating one of the two raises the food level from 10 to 18 and leaves 1 in the stack; the
        // level is then set to 20 so that later tests start full.
        assertTrue(host.player.func_71024_bL().field_75127_a == 18 && food.field_77994_a == 1);
        host.player.func_71024_bL().field_75127_a = 20;

        assertTrue(HEX_PORTAL_RED.func_149645_b() > 0 && HEX_PORTAL_RED.func_149645_b() != RenderFlatPortal.RENDER_ID);
        assertEquals(RenderFlatPortal.RENDER_ID, HEX_PORTAL_FLAT_RED.func_149645_b());
        // The first hud frame gives the baseline v1 - v0. The second frame, with one cube and one
        // flat portal placed ahead, must draw exactly 48 more: 2 blocks x 6 faces x 4 vertices.
        int v0 = Tessellator.field_78398_a.verticesDrawn;
        at(null, 0.5D, "hud");
        int v1 = Tessellator.field_78398_a.verticesDrawn;
        host.world.func_147449_b(1000, 65, 5, HEX_PORTAL_RAINBOW);
        host.world.func_147449_b(1000, 64, 6, HEX_PORTAL_FLAT_GREEN);
        at(null, 0.5D, "hud");
        assertEquals(2 * 6 * 4, Tessellator.field_78398_a.verticesDrawn - v1 - (v1 - v0));
    }

    @Test
    public void scanCountsReplaceSwapsAndBadArgumentsAnswerWithUsage() throws Exception {
        Host.get().newChat();
        String chat = at(null, 10.5D, "/hexblocks 1;/hexblockreplace 1 stone hexcolortext:gold_2;/hexblockscan 1 hexcolortext:gold_2;"
                + "/hexblockreplace 1 hexcolortext:gold_2 stone;/hexblockscan 1 nosuchblock;/hexblockreplace 33 stone air;/hexblockscan").newChat().toString();
        // In order, the regex wants: a stone count of 9, a replace of 9, a gold_2 count of 9, the
        // replace back of 9, then three Usage answers for the unknown block, the radius of 33 and
        // the scan with no arguments.
        assertTrue(chat, chat.matches("\\[.*stone §7x§f9, .*Replaced §f9 .*gold_2 §7x§f9, .*Replaced §f9 .*(Usage.*){3}"));
    }

    @Test
    public void everyWeaponGridCraftsItsOwnItem() throws Exception {
        Host.get();
        Item star = Items.field_151156_bN, eye = Items.field_151061_bv, gold = Items.field_151043_k, d = Items.field_151045_i;
        Object gem = new ItemStack(GEM_ICONS, 1, 34), s1 = ENERGY_SCYTHE_STAGE1, o = Item.func_150898_a(Blocks.field_150343_Z);
        // d goes in cells 0 and 4, the meta 3 stack of Blocks.field_150344_f in cell 1, and
        // Items.field_151097_aZ in cell 3; cell 2 stays empty.
        assertSame(HEX_HAIR_SCISSORS, craft(d, new ItemStack(Blocks.field_150344_f, 1, 3), null, Items.field_151097_aZ, d));
        // The grids ModLoadTest leaves out. Item, top-middle, top-right, bottom-left, centre if not the sword.
        Object[][] grids = {{CURSED_BLADE, gem, o, star}, {SPIRAL_GUARD_KATANA, gem, eye, gold},
                {s1, gem, eye, Items.field_151128_bU}, {ENERGY_SCYTHE_STAGE2, null, Items.field_151073_bk, star, s1},
                {ENERGY_SCYTHE_STAGE3, null, Items.field_151079_bi, Items.field_151166_bC, ENERGY_SCYTHE_STAGE2},
                {ENERGY_SCYTHE, null, star, eye, ENERGY_SCYTHE_STAGE3}, {ENERGY_SCYTHE, gem, star, eye, ENERGY_SCYTHE_STAGE3}};
        // Cells 1, 2, 6 and 4 are top-middle, top-right, bottom-left and centre. Four-entry rows
        // fall back to Items.field_151048_u in the centre. For example, {ENERGY_SCYTHE, null,
        // star, eye, ENERGY_SCYTHE_STAGE3} puts star top-right, eye bottom-left and the stage 3
        // scythe in the centre. The last two rows show that ENERGY_SCYTHE comes out with or
        // without the gem.
        for (Object[] g : grids) assertSame(g[0], craft(null, g[1], g[2], null, g.length > 4 ? g[4] : Items.field_151048_u, null, g[3]));
    }
}
