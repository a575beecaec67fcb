/*
 * Tests the Dragon Fist skill. Covered are the /dragonfist command and its cooldown, script and
 * NPC API calls made by name through host.call, and armed windows that launch on the next melee
 * hit. It also checks per-method skill levels and cooldowns, the HUD, and the renderer. setUp and
 * tearDown both strip every "HexDragonFist" key from the server and client player data, so levels,
 * windows and cooldowns never cross tests. tearDown also removes each zombie kept in mobs and runs
 * one tick.
 */
package com.example.examplemod.dragonfist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.examplemod.entity.EntityHexDragon;

import hexhost.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DragonFistTest {
    private Host host;
    /**
     * Holds every zombie made by zombie(), so tearDown removes them even when a test fails.
     */
    private final List<EntityLivingBase> mobs = new ArrayList<EntityLivingBase>();

    @Before
    public void setUp() throws Exception {
        host = Host.get();
        clearDragonFistData();
        host.player.func_70012_b(600.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        host.clientPlayer.func_70012_b(600.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        host.run("look 0 0");
        host.newChat();
    }

    @After
    public void tearDown() throws Exception {
        for (EntityLivingBase m : mobs) m.func_70106_y();
        clearDragonFistData();
        host.run("tick 1");
    }

    /** Cooldowns, levels and windows live on the shared player; other tests must not see ours. */
    private void clearDragonFistData() {
        for (NBTTagCompound data : new NBTTagCompound[] {host.player.getEntityData(), host.clientPlayer.getEntityData()}) {
            // The keys are copied to an array first, so the key set is not changed while it is
            // being iterated.
            for (Object k : data.func_150296_c().toArray()) if (((String) k).startsWith("HexDragonFist")) data.func_82580_o((String) k);
        }
    }

    private EntityLivingBase zombie(double x, double z) {
        EntityLivingBase e = (EntityLivingBase) host.spawn(new EntityZombie(host.world), x, 64.0D, z);
        mobs.add(e);
        return e;
    }

    private Object call(String spec, String... args) throws Exception {
        return host.call(spec, args);
    }

    @Test
    public void commandSendsDragonOverTicksThenRefusesDuringCooldownAndAnswersUsage() throws Exception {
        EntityLivingBase z = zombie(600.5D, 8.5D);
        host.run("/dragonfist rush");
        assertTrue(host.newChat().toString().contains("launched"));
        host.run("tick 1");
        // The dragon has not hit after one tick; by tick 7 the zombie is at 12, 8 lower.
        assertEquals(20.0F, z.func_110143_aJ(), 0.0F);
        host.run("tick 6");
        assertEquals(12.0F, z.func_110143_aJ(), 0.0F);
        host.run("/dragon rush 3");
        // /dragon is taken as the same command and answers with the 5s of cooldown left.
        assertTrue(host.newChat().toString().contains("Cooldown: §f5s"));
        host.run("/dragonfist fly");
        assertTrue(host.newChat().toString().contains("Usage: /dragonfist"));
    }

    @Test
    public void scriptDragonFromNonPlayerCasterCarriesItAndNullsOnUnresolvedEntities() throws Exception {
        EntityLivingBase caster = zombie(606.5D, 0.5D), target = zombie(606.5D, 12.5D);
        String c = "@" + caster.func_145782_y(), t = "@" + target.func_145782_y();
        assertTrue(call("HexScriptEffectsAPI.dragonFist", c, t, "loop", "5", "2") instanceof EntityHexDragon);
        // An identical call made right away returns null instead of a second dragon.
        assertNull(call("HexScriptEffectsAPI.dragonFist", c, t, "loop", "5", "2"));
        assertTrue(call("HexScriptEffectsAPI.dragonFistCarryPlayer", c, t, "rush", "1", "1") instanceof EntityHexDragon);
        host.run("tick 3");
        // The carrying rush moves the zombie caster from z 0.5 to past z 4 within 3 ticks.
        assertTrue(caster.field_70161_v > 4.0D);
        host.run("tick 10");
        assertEquals(9.0F, target.func_110143_aJ(), 0.0F);
        assertNull(call("HexNpcSkillAPI.dragonFist", "null", t, "blast", "5", "1"));
        // A "null" caster, or an id with no entity, gives null.
        assertNull(call("HexNpcSkillAPI.dragonFist", c, "@999999", "blast", "5", "1"));
    }

    @Test
    public void armedWindowLaunchesOnNextMeleeHitOnlyWhileOpen() throws Exception {
        EntityLivingBase z = zombie(600.5D, 3.5D);
        assertEquals(Boolean.TRUE, call("HexScriptEffectsAPI.armDragonRush", "@p", "6", "1", "40"));
        host.run("tick 1");
        host.run("mouse 0 down");
        host.run("mouse 0 up");
        float afterHit = z.func_110143_aJ();
        host.run("tick 3");
        // The armed rush fires on the click: 3 ticks later the zombie is 6 lower than just after
        // the hit.
        assertEquals(afterHit - 6.0F, z.func_110143_aJ(), 0.0F);

        call("HexScriptEffectsAPI.armDragonBlast", "@p", "6", "1", "2");
        host.run("tick 20");
        host.run("mouse 0 down");
        host.run("mouse 0 up");
        afterHit = z.func_110143_aJ();
        host.run("tick 5");
        // The blast window, armed with 2 where the rush had 40, has closed after 20 ticks. The hit
        // launches nothing, and blast shows no cooldown.
        assertEquals(afterHit, z.func_110143_aJ(), 0.0F);
        assertEquals(0, call("HexScriptEffectsAPI.getDragonFistCooldownLeft", "@p", "blast"));
    }

    @Test
    public void skillLevelRaisesDamageAndCooldownsAnswerPerMethodAndOverall() throws Exception {
        EntityLivingBase z = zombie(600.5D, 3.5D);
        host.run("/dragonfist level loop 5");
        assertEquals(5, call("HexScriptEffectsAPI.getDragonFistSkill", "@p", "loop"));
        // Asking for level 99 stores and returns 10.
        assertEquals(10, call("HexScriptEffectsAPI.setDragonFistSkill", "@p", "blast", "99"));
        host.run("/dragonfist loop 4");
        host.run("tick 5");
        // Loop at level 5 takes the zombie from 20 to 12.
        assertEquals(12.0F, z.func_110143_aJ(), 0.0F);
        assertEquals(Boolean.TRUE, call("HexScriptEffectsAPI.isDragonFistOnCooldown", "@p", "loop"));
        assertEquals(Boolean.FALSE, call("HexScriptEffectsAPI.isDragonFistOnCooldown", "@p", "rush"));
        assertEquals(Boolean.TRUE, call("HexScriptEffectsAPI.isDragonFistOnCooldown", "@p"));
        // Cooldowns answer both per method (loop yes, rush no) and overall; 155 is the overall
        // amount left.
        assertEquals(155, call("HexScriptEffectsAPI.getDragonFistCooldownLeft", "@p"));
    }

    @Test
    public void cooldownAndWindowReachTheClientAndHudAndRendererDraw() throws Exception {
        zombie(600.5D, 10.5D);
        call("HexScriptEffectsAPI.armDragonLoop", "@p", "1", "1", "60");
        host.run("/dragonfist blast");
        host.run("tick 1");
        int vertices = Tessellator.field_78398_a.verticesDrawn;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        host.run("hud");
        System.setOut(old);
        String hud = out.toString();
        // The HUD shows the armed loop window, armed with 60, as 3s, and the blast cooldown as
        // 12s.
        assertTrue(hud, hud.contains("Dragon Loop §6armed §73s") && hud.contains("Dragon Blast §712s") && !hud.contains("matrix stack"));
        // Drawing the dragon and the HUD adds vertices.
        assertTrue(Tessellator.field_78398_a.verticesDrawn > vertices);
    }
}
