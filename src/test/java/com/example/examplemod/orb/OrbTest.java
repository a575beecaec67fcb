/*
 * These tests cover gems: rolling the cooldown reduction of a given gem, the loot commands and
 * dungeon chest entries, the shard recipe, socketing into a weapon by command and through the
 * station screen, and villager trades. setUp() moves the player to x = 800, copies the main
 * inventory and empties it, selects slot 0, and drains the chat; putBack() copies the saved stacks
 * back. tag() reads the NBT of a slot's stack.
 */
package com.example.examplemod.orb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.api.HexSocketAPI;

import hexhost.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraft.village.MerchantRecipe;
import net.minecraftforge.common.ChestGenHooks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OrbTest {
    private static final String PCT = "HexCooldownReductionPct", NEXT = "HexHakiSwordSlashNextTick";
    private Host host;
    /**
     * inv aliases the player's live inventory array; saved is its copy.
     */
    private ItemStack[] inv, saved;

    @Before
    public void setUp() throws Exception {
        host = Host.get();
        host.player.func_70012_b(800.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        inv = host.player.field_71071_by.field_70462_a;
        saved = inv.clone();
        Arrays.fill(inv, null);
        host.player.field_71071_by.field_70461_c = 0;
        host.newChat();
    }

    @After
    public void putBack() {
        System.arraycopy(saved, 0, inv, 0, inv.length);
    }

    private NBTTagCompound tag(int slot) {
        return inv[slot].func_77978_p();
    }

    @Test
    public void givenGemIsRolledOnceAndTooltipShowsIt() throws Exception {
        host.run("/give hex_gem 1 2");
        host.run("/give hex_gem 1 0");
        // The gem in slot 0 has no tag right after it is given; the roll happens on the next tick.
        assertNull(tag(0));
        host.run("tick 1");
        int pct = tag(0).func_74762_e(PCT);
        // The rolled reduction lies between 5 and 20 and appears in the tooltip after the profile
        // name.
        assertTrue(pct >= 5 && pct <= 20);
        assertTrue(inv[0].func_82840_a(host.clientPlayer, false).toString().contains("CRYSTALLINE_OCEAN_RANDOM §a-" + pct + "%"));
        // The gem in slot 1 carries only its profile, with no rolled reduction.
        assertEquals("{HexOrbProfile:\"RUBY_RANDOM\",}", tag(1).toString());
        tag(0).func_74768_a(PCT, 42);
        host.run("tick 2");
        // A value already present is not re-rolled: 42 survives two more ticks.
        assertEquals(42, tag(0).func_74762_e(PCT));
    }

    @Test
    public void lootOrbCommandGivesRolledOrbsAndChestsListEveryGem() throws Exception {
        host.run("/dragonloot 2");
        host.run("/hexlootorb 65");
        assertTrue(host.newChat().toString().contains("2 loot orb(s)") && tag(0).func_74764_b("HexOrbProfile"));
        int gems = 0;
        // Counts the dungeon chest entries whose item is GEM_ICONS; 35 are expected.
        for (WeightedRandomChestContent c : ChestGenHooks.getItems(ChestGenHooks.DUNGEON_CHEST, null)) gems += c.field_76297_b.func_77973_b() == ExampleMod.GEM_ICONS ? 1 : 0;
        assertEquals(35, gems);
    }

    private ItemStack craft(int meta, int count) {
        // The 3×3 grid is filled in slot order with count single gems of the given meta.
        InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
        for (int i = 0; i < count; i++) grid.func_70299_a(i, new ItemStack(ExampleMod.GEM_ICONS, 1, meta));
        return CraftingManager.func_77594_a().func_82787_a(grid, host.world);
    }

    @Test
    public void fourShardsCraftTheOrb() {
        // Four shards of meta 4 make meta 5; three make nothing.
        assertEquals(5, craft(4, 4).func_77960_j());
        assertNull(craft(4, 3));
    }

    /** A raw RMB hold with item use stopped, so only the socketed-weapon path can fire. */
    private boolean rawRmbHoldFires() throws Exception {
        // Zeroing the next-tick tag means any value above 0 afterwards was set by a slash that
        // fired.
        host.player.getEntityData().func_74772_a(NEXT, 0L);
        host.run("mouse 1 down");
        host.clientPlayer.func_71034_by();
        host.run("tick 14");
        host.run("mouse 1 up");
        host.run("tick 5");
        return host.player.getEntityData().func_74763_f(NEXT) > 0L;
    }

    @Test
    public void socketedWeaponSlashesOnRawRmbWithReducedCooldown() throws Exception {
        host.run("/give spiral_guard_katana");
        host.run("/give hex_gem 1 3");
        host.run("tick 1");
        int pct = tag(1).func_74762_e(PCT);
        host.run("/hexsocket add 1");
        host.run("/hexsocket list");
        ItemStack katana = inv[0];
        assertTrue(inv[1] == null && host.newChat().toString().contains("1/3 sockets filled"));
        assertEquals(pct, HexSocketAPI.getGemAt(katana, 0).func_77978_p().func_74762_e(PCT));

        long start = host.world.func_82737_E();
        assertTrue(rawRmbHoldFires());
        // The slash fires in the client part of the 14th tick, before that tick's time step.
        assertEquals((long) Math.ceil(180 * (100 - pct) / 100.0), host.player.getEntityData().func_74763_f(NEXT) - start - 13);

        host.run("/hexsocket remove");
        // Removing the gem returns it (meta 3) to slot 1, and the plain katana no longer fires on
        // a raw hold.
        assertEquals(3, inv[1].func_77960_j());
        assertFalse(rawRmbHoldFires());
    }

    @Test
    public void stationSocketsAndOverlayDrawsDots() throws Exception {
        ItemStack katana = new ItemStack(ExampleMod.SPIRAL_GUARD_KATANA);
        inv[0] = katana;
        // Two gems of meta 5, one more than a single socketing uses.
        inv[1] = new ItemStack(ExampleMod.GEM_ICONS, 2, 5);
        host.run("/hexsocket station");
        // A shift-click moves nothing, and ends.
        host.run("slot 2 shift");
        // Slots 0 and 1 are the station's, the player's own follow: katana in, then the gems.
        for (String click : new String[] {"slot 2", "slot 0", "slot 3", "slot 1"}) host.run(click);
        assertEquals(1, HexSocketAPI.getSocketsFilled(katana));
        PrintStream out = System.out;
        ByteArrayOutputStream drawn = new ByteArrayOutputStream();
        // The screen's drawing is printed to standard out, so it is captured as UTF-8 and restored
        // straight after.
        System.setOut(new PrintStream(drawn, true, "UTF-8"));
        host.run("screen");
        System.setOut(out);
        // Closing gives the station's stacks back, the leftover gem included.
        host.run("key ESCAPE down");
        host.run("key ESCAPE up");
        // The panel (four rectangles) and the two slot frames.
        assertTrue(drawn.toString("UTF-8").contains("§d•§8•§8•") && drawn.toString("UTF-8").contains("[screen] 24 vertices"));
        // The katana back in slot 0 keeps one filled socket, and the second gem returns as a stack
        // of 1.
        assertEquals(1, HexSocketAPI.getSocketsFilled(inv[0]));
        assertEquals(1, inv[1].field_77994_a);
        List tab = new ArrayList();
        ExampleMod.HEX_TAB.func_78018_a(tab);
        // In the creative tab list, the stack at index 34 has damage value 34.
        assertEquals(34, ((ItemStack) tab.get(34)).func_77960_j());
    }

    @Test
    public void eachProfessionOffersOrbsTaggedWithItsSource() {
        // Indexed by profession number; entry 0 is never used.
        String[] sources = {"", "librarian", "priest", "blacksmith_rare"};
        for (int profession = 1; profession <= 3; profession++) {
            int orbs = 0;
            // New villagers of a profession are made, up to 100, until one of them offers an orb.
            for (int i = 0; i < 100 && orbs == 0; i++) {
                for (Object o : new EntityVillager(host.world, profession).func_70934_b(host.player)) {
                    NBTTagCompound sold = ((MerchantRecipe) o).func_77397_d().func_77978_p();
                    if (sold != null && sold.func_74767_n("HexVillagerTradeOrb")) orbs++;
                    // Every sold item with a tag must carry a source name that starts with its
                    // profession's entry.
                    assertTrue(sold == null || sold.func_74779_i("HexVillagerTradeSource").startsWith(sources[profession]));
                }
            }
            assertTrue(orbs > 0);
        }
    }
}
