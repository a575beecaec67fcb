/*
 * These tests drive one shared Host through typed input lines ("look", "key", "mouse", "tick") and
 * through the static HexScriptEffectsAPI calls. They spawn zombies near x = 500 and check the
 * zombies' positions, motion and health, and the HUD text drawn for the grapple cooldown. Each
 * test starts from host(), which clears the player's per-skill next-tick tags so an earlier test's
 * cooldown cannot refuse a new grab. combo() builds a caster and target pair, sets their throw and
 * slam levels, and reports the damage done by each stage.
 */
package com.example.examplemod.grapple;

import static com.example.examplemod.api.HexScriptEffectsAPI.*;
import static org.junit.Assert.*;

import hexhost.Host;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Test;

public class GrappleTest {

    /**
     * Host.get() returns the same host to every test, so the HexGrappleNextTick_grapple, _throw
     * and _slam tags are removed first; a skill used in one test could otherwise still be cooling
     * down in the next.
     */
    private static Host host() throws Exception {
        Host host = Host.get();
        for (String p : new String[] {"grapple", "throw", "slam"}) host.player.getEntityData().func_82580_o("HexGrappleNextTick_" + p);
        return host;
    }

    private static EntityLivingBase zombie(Host host, double x, double z) {
        return (EntityLivingBase) host.spawn(new EntityZombie(host.world), x, 64.0D, z);
    }

    private static void run(Host host, String lines) throws Exception {
        // Each ";"-separated piece is run in order, so one string carries a whole input sequence.
        for (String l : lines.split(";")) host.run(l);
    }

    @Test
    public void chordGrabsHoldsThrowsAndSlams() throws Exception {
        Host host = host();
        host.player.func_70012_b(500.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        try {
            // Ctrl+Shift+right mouse with nothing ahead must report "Nothing in reach" in chat
            // after one tick.
            run(host, "look 0 0;key LCONTROL down;key LSHIFT down;mouse 1 down;tick 1");
            assertTrue(host.newChat().toString().contains("Nothing in reach"));
            run(host, "mouse 1 up;tick 15");
            // The zombie appears 2.5 blocks ahead (z = 3.0 against the player's 0.5) only after
            // the first attempt is released and 15 ticks have passed.
            EntityLivingBase z = zombie(host, 500.5D, 3.0D);
            run(host, "mouse 1 down;tick 3");
            // Three held ticks leave the zombie at z = 2.6 and above y = 64.5, lifted and held in
            // front of the player.
            assertTrue(Math.abs(z.field_70161_v - 2.6D) < 1.0E-6D && z.field_70163_u > 64.5D);
            run(host, "mouse 1 up;tick 1");
            // Release throws: health drops from 20 to 16 and the zombie is pushed past z = 3.0,
            // away from the player.
            assertTrue(z.func_110143_aJ() == 16.0F && z.field_70161_v > 3.0D);
            run(host, "key LSHIFT up;mouse 1 down;tick 1");
            // With Shift released and Ctrl still held, right mouse slams: 16 − 10 = 6 more damage.
            assertEquals(10.0F, z.func_110143_aJ(), 0.0F);
        } finally {
            // Releasing every input and returning to x = 0.5 keeps later tests from starting with
            // keys held or beside these mobs.
            run(host, "mouse 1 up;key LSHIFT up;key LCONTROL up");
            host.player.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        }
    }

    @Test
    public void scriptCallsWorkForANonPlayerCaster() throws Exception {
        Host host = host();
        EntityLivingBase c = zombie(host, 500.5D, 8.0D), t = zombie(host, 500.5D, 10.0D);
        // An unknown name as caster or as target fails, and a throw without a hold returns false.
        assertFalse(grapple("nobody", t, 40, 1.0D) || grapple(c, "nobody", 40, 1.0D) || grappleThrow(c));
        // A second grapple on the same pair is refused while the first is active.
        assertTrue(grapple(c, t, 40, 1.0D) && !grapple(c, t, 40, 1.0D));
        host.run("tick 2");
        // After two ticks the target has moved from z = 10.0 to 10.1.
        assertEquals(10.1D, t.field_70161_v, 1.0E-6D);
        assertTrue(grappleThrow(c) && t.field_70179_y > 0.5D);
        // The slam after the throw leaves the target at 10 health.
        assertTrue(grappleSlam(c) && t.func_110143_aJ() == 10.0F);
        assertTrue(grappleHold(c, t, 5, 1.0D));
        host.run("tick 40");
        // The 5-tick hold has ended after 40 ticks: the target is back on the ground at y = 64, a
        // throw has nothing to throw, and a new hold is accepted.
        assertTrue(t.field_70163_u == 64.0D && !grappleThrow(c) && grappleHold(c, t, 40, 0.5D));
        endGrapple(c);
        assertFalse(grappleThrow(c));
        // The direction form throws along +x only, so x motion exceeds 0.4 while z motion stays
        // exactly 0.
        assertTrue(grappleHold(c, t, 40, 0.5D) && grappleThrow(c, 1.0D, 0.0D, 0.0D));
        assertTrue(t.field_70159_w > 0.4D && t.field_70179_y == 0.0D);
        assertTrue(grappleSlam(c, 0.0D, 0.0D, 1.0D) && t.field_70181_x < -1.0D && t.field_70179_y > 0.0D);
        // The directed slam takes health from 10 to 5.
        assertEquals(5.0F, t.func_110143_aJ(), 0.0F);
    }

    private static float[] combo(Host host, int level, double z) {
        EntityLivingBase c = zombie(host, 500.5D, z), t = zombie(host, 500.5D, z + 2.0D);
        // Passes when both setters return the level they set and the getter reads the slam level
        // back, e.g. 2 + 2 − 2 = 2.
        assertEquals(level, setGrappleSkill(c, "throw", level) + setGrappleSkill(c, "slam", level) - getGrappleSkill(c, "slam"));
        grappleHold(c, t, 20, 0.5D);
        grappleThrow(c);
        float afterThrow = t.func_110143_aJ();
        grappleSlam(c);
        // Element 0 is throw damage counted from full health 20; element 1 is what the slam took
        // after that.
        return new float[] {20.0F - afterThrow, afterThrow - t.func_110143_aJ()};
    }

    @Test
    public void throwAndSlamLevelsRaiseTheirDamage() throws Exception {
        // The two runs use z = 13 and 17 so their pairs stay apart; level 2 must beat level 0 at
        // both the throw and the slam.
        float[] base = combo(host(), 0, 13.0D), raised = combo(host(), 2, 17.0D);
        assertTrue(base[0] > 0.0F && raised[0] > base[0] && base[1] > 0.0F && raised[1] > base[1]);
        // An unknown skill name sets nothing and returns 0.
        assertEquals(0, setGrappleSkill(host().player, "bogus", 2));
    }

    private static String hud(Host host) {
        // Cleared first so only this frame's draw calls are searched.
        FontRenderer.drawn.clear();
        // Posting a HOTBAR overlay Post event makes the client overlay draw; element 0 of each
        // recorded draw is its text.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(0.0F, new ScaledResolution(host.mc, host.mc.field_71443_c,
                host.mc.field_71440_d), RenderGameOverlayEvent.ElementType.HOTBAR));
        // Other skills' overlays may draw in the same frame; only the grapple row counts here.
        for (Object[] d : FontRenderer.drawn) if (String.valueOf(d[0]).startsWith("Grapple")) return (String) d[0];
        // Empty means no grapple row was drawn this frame.
        return "";
    }

    @Test
    public void cooldownReachesTheClientOverlay() throws Exception {
        Host host = host();
        EntityLivingBase t = zombie(host, 503.5D, 6.0D);
        assertTrue(grapple(host.player, t, 20, 1.0D) && grappleThrow(host.player));
        // Straight after a grab and a throw, the bar shows 3 seconds.
        assertEquals("Grapple §73s", hud(host));
        // The throw's shorter cooldown is over by now; the bar still counts the grab's.
        host.run("tick 25");
        assertEquals("Grapple §72s", hud(host));
        host.run("tick 35");
        // After 25 + 35 = 60 ticks the grapple row is no longer drawn.
        assertEquals("", hud(host));
    }
}
