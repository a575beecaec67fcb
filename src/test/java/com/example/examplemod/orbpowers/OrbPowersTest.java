/*
 * These tests cover orb-driven powers: scripted burn, area damage, void push and pull, the beam,
 * the void sphere, the orb keys with their HUD, and /overcharge clearing skill cooldowns. setUp()
 * moves the player to x = 900 facing +z, saves and empties the inventory, and runs /overcharge so
 * no cooldown is carried over. tearDown() removes every non-player entity within 20 blocks of x =
 * 900 and restores the inventory. run() returns printed text and chat and leaves the vertices
 * drawn in the field drawn, which fx() uses to compare one frame before some lines with one after
 * them.
 */
package com.example.examplemod.orbpowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hexhost.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OrbPowersTest {
    private Host host;
    private ItemStack[] saved;
    /**
     * Written by each run() call; holds the vertices drawn while its lines ran.
     */
    private int drawn;

    @Before
    public void setUp() throws Exception {
        host = Host.get();
        host.player.func_70012_b(900.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        saved = host.player.field_71071_by.field_70462_a.clone();
        Arrays.fill(host.player.field_71071_by.field_70462_a, null);
        host.player.field_71071_by.field_70461_c = 0;
        run("look 0 0", "/overcharge", "tick 1");
    }

    @After
    public void tearDown() throws Exception {
        // Our mobs, and slash waves, which would fly on into the next test's mobs.
        for (Object o : host.world.field_72996_f) if (!(o instanceof EntityPlayer) && Math.abs(((Entity) o).field_70165_t - 900) < 20) ((Entity) o).func_70106_y();
        System.arraycopy(saved, 0, host.player.field_71071_by.field_70462_a, 0, saved.length);
        host.run("tick 1");
    }

    /** Runs the lines: gives what they printed and said in chat; drawn gets the vertices they drew. */
    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        // Starting from the negated count means that adding the later count leaves only the
        // difference.
        drawn = -Tessellator.field_78398_a.verticesDrawn;
        host.newChat();
        for (String line : lines) host.run(line);
        drawn += Tessellator.field_78398_a.verticesDrawn;
        System.setOut(old);
        // Printed text comes first, then the chat list's string form.
        return out + "" + host.newChat();
    }

    private EntityLivingBase mob(String summon) throws Exception {
        run("/summon " + summon);
        // The newest entity in the world's list is taken to be the one just summoned.
        return (EntityLivingBase) host.world.field_72996_f.get(host.world.field_72996_f.size() - 1);
    }

    /** More vertices a frame draws after the lines than before them. */
    private int fx(String... lines) throws Exception {
        run("hud");
        int plain = drawn;
        run(lines);
        run("hud");
        return drawn - plain;
    }

    @Test
    public void scriptEffectsHitExactlyThoseInRange() throws Exception {
        EntityLivingBase c = mob("zombie 900.5 64 10.5"), a = mob("zombie 902.5 64 10.5"), b = mob("pig 900.5 64 13.5"), far = mob("pig 912.5 64 10.5");
        String c0 = " @" + c.func_145782_y();
        // The burn adds 8 vertices to a frame; health goes from 20 to 18 after 20 ticks and to 14
        // after 60 more.
        assertEquals(8, fx("call HexNpcSkillAPI.burn" + c0 + " @" + a.func_145782_y() + " 60 2"));
        run("tick 20");
        assertEquals(18.0F, a.func_110143_aJ(), 0.0F);
        run("tick 60");
        assertEquals(14.0F, a.func_110143_aJ(), 0.0F);
        // The three calls print the counts they hit (2, 2 and 1), and no chat follows.
        assertEquals("= 2\n= 2\n= 1\n[]", run("call HexNpcSkillAPI.aoeDamage" + c0 + " 900.5 64 10.5 4 3", "call HexScriptEffectsAPI.voidPush" + c0 + " 5 1 0",
                "call HexScriptEffectsAPI.voidPull" + c0 + " 911.5 64 10.5 3 1 1", "tick 10"));
        // The area hit takes a from 14 to 11 and the pig b from 10 to 7; the far pig loses 1 to
        // the pull, and the caster is untouched.
        assertTrue(a.func_110143_aJ() == 11.0F && b.func_110143_aJ() == 7.0F && far.func_110143_aJ() == 9.0F && c.func_110143_aJ() == 20.0F);
        assertTrue(a.field_70165_t > 903.5D && b.field_70161_v > 14.5D && far.field_70165_t < 912.0D && far.field_70165_t > 911.4D && c.field_70165_t == 900.5D);
        // The shadow fire renews a casterless burn every tick; it still hits once a second.
        for (int i = 0; i < 40; i++) run("call HexOrbEffectsAPI.scriptBurn null @" + far.func_145782_y() + " 20 1", "tick 1");
        // Forty renewals over 40 ticks cost the far pig only 2 more, from 9 to 7.
        assertEquals(7.0F, far.func_110143_aJ(), 0.0F);
    }

    @Test
    public void beamHitsFirstThreeAndVoidSpherePulls() throws Exception {
        EntityLivingBase z1 = mob("zombie 900.5 64 9.5"), z2 = mob("zombie 900.5 64 14.5"), z3 = mob("zombie 900.5 64 19.5"), z4 = mob("zombie 900.5 64 22.5");
        EntityLivingBase pig = mob("pig 904.5 64 11.5");
        // The beam adds 8 vertices; z1 and z3 each lose 6, z4 is past the first three and
        // untouched, and the pig off the line is untouched.
        assertEquals(8, fx("/beamtest 6"));
        assertTrue(z1.func_110143_aJ() == 14.0F && z3.func_110143_aJ() == 14.0F && z4.func_110143_aJ() == 20.0F && pig.func_110143_aJ() == 10.0F);
        // The sphere reports pulling 3 toward z1's position, and a non-number damage gets the
        // usage line.
        assertTrue(run("/voidsphere 6 1", "tick 10", "/beamtest much").endsWith("Pulled §f3 §7toward (900.5, 64.0, 9.5)., §cUsage: /beamtest [damage]]"));
        // z1 sits at the pull's centre and stays put, while the pig and z2 move toward it.
        assertTrue(pig.field_70165_t < 904.0D && z2.field_70161_v < 14.0D && z1.field_70161_v == 9.5D && z3.field_70161_v == 19.5D);
    }

    @Test
    public void orbKeysSelectAndUseWithCooldownOnHud() throws Exception {
        EntityLivingBase z = mob("zombie 900.5 64 5.5");
        run("/give spiral_guard_katana", "/give hex_gem 1 13", "/give hex_gem 1 23", "/hexsocket add 1", "/hexsocket add 2");
        // C uses the selected orb, V switches the selection, and the hud line prints the orb list
        // with cooldowns.
        String out = run("key C down", "key C up", "key C down", "key C up", "hud", "key V down", "key V up", "key C down", "key C up");
        // The Light orb hit takes the zombie from 20 to 10.
        assertEquals(10.0F, z.func_110143_aJ(), 0.0F);
        assertTrue(out, out.contains("» §fHex Light Orb §75s") && out.contains("§1Void Orb §aready") && out.endsWith("[§d[Orb] §fHex Light Orb §7hit §f1§7., "
                + "§d[Orb] §fHex Light Orb §cCooldown: §f5s, §d[Orb] §7Selected §1Void Orb§7., §d[Orb] §1Void Orb §7hit §f1§7.]"));
    }

    @Test
    public void overchargeLetsSlashFireAgain() throws Exception {
        run("/give spiral_guard_katana");
        String[] slash = {"mouse 1 down", "tick 15", "mouse 1 up", "tick 5"};
        // The first hold fires silently, the second answers with an 8-second cooldown, and after
        // /overcharge the third fires again.
        assertEquals("[]", run(slash));
        assertEquals("[§7[Haki Slash] §cCooldown: §f8s]", run(slash));
        assertEquals("[§b[Overcharge] §7Skill cooldowns of §fPlayer §7cleared.]", run("/overcharge Player"));
        assertEquals("[]", run(slash));
        // The third slash has set a new cooldown that ends after the current world time.
        assertTrue(host.player.getEntityData().func_74763_f("HexHakiSwordSlashNextTick") > host.world.func_82737_E());
        assertEquals("[§cUsage: /overcharge [player]]", run("/overcharge a b"));
    }
}
