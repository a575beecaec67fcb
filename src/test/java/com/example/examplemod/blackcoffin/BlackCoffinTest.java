/*
 * Drives the Black Coffin skill three ways: by chat command, by script and NPC API calls, and by a
 * held key. Each way is checked through what a host frame prints, through a zombie spawned
 * straight ahead, and through chat. atSpot runs before every test. It waits out earlier coffins,
 * sets the player's reading back to 20 and drops the "HexBlackCoffinNextTick" entry, so no coffin
 * or cooldown carries over. Every test removes its own zombie at the end.
 */
package com.example.examplemod.blackcoffin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.examplemod.api.HexBlackCoffinScriptAPI;
import com.example.examplemod.api.HexNpcSkillAPI;
import com.example.examplemod.api.HexScriptEffectsAPI;

import hexhost.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.entity.monster.EntityZombie;

import org.junit.Before;
import org.junit.Test;

public class BlackCoffinTest {
    private Host host;

    @Before
    public void atSpot() throws Exception {
        host = Host.get();
        host.player.func_70012_b(700.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        // Faces the player so that zombies spawned at x 700.5 with a larger z stand in the look
        // line.
        host.run("look 0 0");
        // Lets the coffins of an earlier test run out.
        host.run("tick 80");
        host.player.func_70606_j(20.0F);
        // Without this, a cast from an earlier test could leave the player on cooldown, and the
        // first cast here would be refused.
        host.player.getEntityData().func_82580_o("HexBlackCoffinNextTick");
        host.newChat();
    }

    private EntityZombie zombie(double z) {
        return (EntityZombie) host.spawn(new EntityZombie(host.world), 700.5D, 64.0D, z);
    }

    /** What one host frame printed. */
    private String frame() {
        // Swaps System.out for the one frame only and restores it before reading, so the text
        // holds just that frame's render report and HUD lines.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        host.frame();
        System.setOut(out);
        return buf.toString();
    }

    @Test
    public void commandFormsSealsAndBurstsOnTheMobLookedAt() throws Exception {
        EntityZombie z = zombie(3.5D);
        host.run("/hado90 7");
        assertTrue(frame().contains("world: 32 vertices"));
        host.run("tick 21");
        assertTrue(frame().contains("world: 40 vertices"));
        // Pushes the zombie through field_70159_w; five ticks later its field_70165_t must still
        // be under 702, so the coffin holds it in.
        z.field_70159_w = 3.0D;
        host.run("tick 5");
        assertTrue("sealed in: " + z, z.field_70165_t < 702.0D);
        host.run("tick 35");
        // 20 - 7 = 13, with 7 being the number given to /hado90; the caster's own reading stays at
        // 20.
        assertEquals(13.0F, z.func_110143_aJ(), 0.0F);
        assertEquals(20.0F, host.player.func_110143_aJ(), 0.0F);
        host.run("tick 10");
        assertFalse(frame().contains("world:"));
        z.func_70106_y();
    }

    @Test
    public void scriptCallsCastAndRefuseBadCallers() throws Exception {
        EntityZombie z = zombie(10.5D);
        assertTrue(HexBlackCoffinScriptAPI.simpleAt(z, 700.5D, 64.0D, 0.5D, 1.5F, 1.5F, 3.0F, 4.0F, 2, 10, 4, 2));
        host.run("tick 4");
        // 0.6s is 12 ticks at 20 ticks a second, so the burst comes 16 ticks after the cast; the
        // coffin sits on the player's own spot, so the player takes it, 20 to 16.
        assertTrue(frame().contains("Kurohitsugi §7bursts in §f0.6s"));
        host.run("tick 12");
        assertEquals(16.0F, host.player.func_110143_aJ(), 0.0F);
        assertTrue(HexNpcSkillAPI.blackCoffinTarget(host.player, z, 3.0F, 1.5F, 1.5F, 3.0F));
        host.run("tick 21");
        // The burst lands on tick 22, not tick 21: the value is unchanged after 21 ticks and 3
        // lower one tick later.
        assertEquals(20.0F, z.func_110143_aJ(), 0.0F);
        host.run("tick 1");
        assertEquals(17.0F, z.func_110143_aJ(), 0.0F);
        // Refusals, in order: an unresolvable target string, a simpleAt whose fifth argument is 0,
        // and a zombie as playerCast's caster; then a second playerBlackCoffin right after the
        // first is refused by its cooldown.
        assertFalse(HexScriptEffectsAPI.blackCoffin(z, "no entity", 3.0F));
        assertFalse(HexBlackCoffinScriptAPI.simpleAt(z, 700.5D, 64.0D, 0.5D, 0.0F, 1.0F, 2.0F, 5.0F, 1, 1, 1, 1));
        assertFalse(HexBlackCoffinScriptAPI.playerCast(z, "self", 10.0D, 3, 1.0F, 2.0F, 5.0F));
        assertTrue(HexScriptEffectsAPI.playerBlackCoffin(host.player, "self", 5.0F));
        assertFalse(HexScriptEffectsAPI.playerBlackCoffin(host.player, "self", 5.0F));
        assertTrue(host.newChat().toString().contains("Cooldown"));
        z.func_70106_y();
    }

    @Test
    public void heldKeyChargesAndReleaseCastsOnceUntilTheCooldownEnds() throws Exception {
        EntityZombie z = zombie(4.5D);
        host.run("/blackcoffin level 3");
        int particles = host.mc.field_71441_e.particles.size();
        try {
            host.run("key G down");
            host.run("tick 20");
            // Holding for 20 ticks counts 19 of 40 charge ticks, 47.5%, shown as 47.
            assertTrue(frame().contains("Kurohitsugi §747%"));
            assertTrue(host.mc.field_71441_e.particles.size() > particles);
            host.run("key G up");
            host.run("tick 1");
            assertTrue(frame().contains("Black Coffin Lv 3 §725.4s"));
            // A press during the cooldown must not cast again: chat says Cooldown, and the zombie
            // has taken only the first cast.
            host.run("key G down");
            host.run("tick 1");
            host.run("key G up");
            host.run("tick 60");
            assertTrue(host.newChat().toString().contains("Cooldown"));
            // Level 3, charged 19 of 40 ticks.
            assertEquals(20.0F - 14.0F * (0.5F + 0.5F * 19 / 40), z.func_110143_aJ(), 0.01F);
        } finally {
            // Releases G even when an assertion failed, so no later test runs with the key held.
            host.run("key G up");
            z.func_70106_y();
        }
    }

    @Test
    public void levelZeroCannotCastAndBadArgumentsGiveUsage() throws Exception {
        host.run("/bc level 0");
        host.run("key G down");
        host.run("tick 2");
        host.run("key G up");
        host.run("tick 1");
        host.run("/bc level x");
        host.run("/bc 1 2");
        String chat = host.newChat().toString();
        // Three pieces from split mean exactly two usage lines, one each from "/bc level x" and
        // "/bc 1 2"; level 0 makes the key press answer "Not learned".
        assertTrue(chat, chat.contains("Level set to §f0") && chat.contains("Not learned") && chat.split("Usage: /blackcoffin").length == 3);
    }
}
