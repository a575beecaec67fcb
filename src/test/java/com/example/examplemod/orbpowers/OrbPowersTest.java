package com.example.examplemod.orbpowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hexhost.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OrbPowersTest {
    private static final String SLASH = "HexHakiSwordSlashNextTick";
    private Host host;
    private ItemStack[] inv, saved;

    @Before
    public void setUp() throws Exception {
        host = Host.get();
        host.player.func_70012_b(900.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        host.clientPlayer.func_70012_b(900.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        host.run("look 0 0");
        inv = host.player.field_71071_by.field_70462_a;
        saved = inv.clone();
        Arrays.fill(inv, null);
        host.player.field_71071_by.field_70461_c = 0;
        host.player.getEntityData().func_82580_o(SLASH);
        host.newChat();
    }

    @After
    public void tearDown() throws Exception {
        // Our mobs, and the slash waves, which would fly on into the next test's mobs.
        for (Object o : host.world.field_72996_f) {
            Entity e = (Entity) o;
            if (!(e instanceof EntityPlayer) && e.field_70165_t > 880.0D && e.field_70165_t < 920.0D) e.func_70106_y();
        }
        System.arraycopy(saved, 0, inv, 0, inv.length);
        host.player.getEntityData().func_82580_o(SLASH);
        host.run("tick 1");
    }

    private EntityLivingBase mob(EntityLivingBase e, double x, double z) {
        return (EntityLivingBase) host.spawn(e, x, 64.0D, z);
    }

    private String id(EntityLivingBase e) {
        return "@" + e.func_145782_y();
    }

    private int hudVertices() throws Exception {
        int before = Tessellator.field_78398_a.verticesDrawn;
        host.run("hud");
        return Tessellator.field_78398_a.verticesDrawn - before;
    }

    private String hudText() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        host.run("hud");
        System.setOut(old);
        return out.toString();
    }

    private void key(String name) throws Exception {
        host.run("key " + name + " down");
        host.run("key " + name + " up");
    }

    @Test
    public void scriptEffectsOfNonPlayerCasterHitExactlyThoseInRangeAndBurnReachesClient() throws Exception {
        EntityLivingBase c = mob(new EntityZombie(host.world), 900.5D, 10.5D), a = mob(new EntityZombie(host.world), 902.5D, 10.5D);
        EntityLivingBase b = mob(new EntityPig(host.world), 900.5D, 13.5D), far = mob(new EntityPig(host.world), 912.5D, 10.5D);
        int plain = hudVertices();
        host.call("HexNpcSkillAPI.burn", new String[] {id(c), id(a), "60", "2"});
        assertTrue(hudVertices() > plain);
        host.run("tick 20");
        assertEquals(18.0F, a.func_110143_aJ(), 0.0F);
        host.run("tick 60");
        assertEquals(14.0F, a.func_110143_aJ(), 0.0F);

        assertEquals(2, host.call("HexNpcSkillAPI.aoeDamage", new String[] {id(c), "900.5", "64", "10.5", "4", "3"}));
        assertEquals(11.0F, a.func_110143_aJ(), 0.0F);
        assertEquals(7.0F, b.func_110143_aJ(), 0.0F);
        assertEquals(2, host.call("HexScriptEffectsAPI.voidPush", new String[] {id(c), "5", "1", "0"}));
        host.run("tick 5");
        assertTrue(a.field_70165_t > 903.5D && b.field_70161_v > 14.5D);
        assertEquals(1, host.call("HexScriptEffectsAPI.voidPull", new String[] {id(c), "911.5", "64", "10.5", "3", "1", "1"}));
        host.run("tick 10");
        assertTrue(far.field_70165_t < 912.0D && far.field_70165_t > 911.4D && far.func_110143_aJ() == 9.0F);
        assertEquals(20.0F, c.func_110143_aJ(), 0.0F);
        assertEquals(900.5D, c.field_70165_t, 0.0D);
    }

    @Test
    public void beamHitsFirstThreeInLineWithFxAndVoidSpherePullsRoundLookedPoint() throws Exception {
        EntityLivingBase z1 = mob(new EntityZombie(host.world), 900.5D, 9.5D), z2 = mob(new EntityZombie(host.world), 900.5D, 14.5D);
        EntityLivingBase z3 = mob(new EntityZombie(host.world), 900.5D, 19.5D), z4 = mob(new EntityZombie(host.world), 900.5D, 22.5D);
        EntityLivingBase pig = mob(new EntityPig(host.world), 904.5D, 11.5D);
        int plain = hudVertices();
        host.run("/beamtest 6");
        assertTrue(host.newChat().toString().contains("Hit §f3"));
        assertTrue(hudVertices() > plain);
        assertEquals(14.0F, z3.func_110143_aJ(), 0.0F);
        assertEquals(20.0F, z4.func_110143_aJ(), 0.0F);
        assertEquals(10.0F, pig.func_110143_aJ(), 0.0F);

        host.run("/voidsphere 6 1");
        assertTrue(host.newChat().toString().contains("Pulled §f3 §7toward (900.5, 64.0, 9.5)"));
        host.run("tick 10");
        assertTrue(pig.field_70165_t < 904.0D && z2.field_70161_v < 14.0D && z1.field_70161_v == 9.5D && z3.field_70161_v == 19.5D);
        host.run("/beamtest much");
        host.run("/voidsphere 0");
        assertEquals(Arrays.asList("§cUsage: /beamtest [damage]", "§cUsage: /voidsphere [radius] [force]"), host.newChat());
    }

    @Test
    public void orbKeysCycleAndUseSelectedPowerWithItemCooldownShownOnHud() throws Exception {
        EntityLivingBase z = mob(new EntityZombie(host.world), 900.5D, 5.5D);
        host.run("/give spiral_guard_katana");
        host.run("/give hex_gem 1 13");
        host.run("/give hex_gem 1 23");
        host.run("/hexsocket add 1");
        host.run("/hexsocket add 2");
        host.newChat();
        key("C");
        assertEquals(10.0F, z.func_110143_aJ(), 0.0F);
        key("C");
        assertTrue(inv[0].func_77978_p().func_74775_l("HexOrbCooldowns").func_74764_b("HEX_LIGHT_RANDOM"));
        String hud = hudText();
        assertTrue(hud, hud.contains("» §fHex Light Orb §75s") && hud.contains("§1Void Orb §aready"));
        key("V");
        key("C");
        assertEquals(Arrays.asList("§d[Orb] §fHex Light Orb §7hit §f1§7.", "§d[Orb] §fHex Light Orb §cCooldown: §f5s",
                "§d[Orb] §7Selected §1Void Orb§7.", "§d[Orb] §1Void Orb §7hit §f1§7."), host.newChat());
    }

    @Test
    public void orbUseWithoutPowerOrTargetIsRefusedAndStoresNoCooldown() throws Exception {
        host.run("/give spiral_guard_katana");
        host.run("/give hex_gem 1 1");
        host.run("/give hex_gem 1 27");
        host.run("/hexsocket add 1");
        host.run("/hexsocket add 2");
        host.newChat();
        key("C");
        key("V");
        key("C");
        assertEquals(Arrays.asList("§d[Orb] §cThe selected orb has no power.", "§d[Orb] §7Selected §cFire Pill Orb§7.",
                "§d[Orb] §cNo target in sight."), host.newChat());
        assertFalse(inv[0].func_77978_p().func_74764_b("HexOrbCooldowns"));
    }

    @Test
    public void burnWithoutCasterRenewedEveryTickStillHitsOncePerSecond() throws Exception {
        EntityLivingBase pig = mob(new EntityPig(host.world), 904.5D, 4.5D);
        for (int i = 0; i < 41; i++) {
            host.call("HexOrbEffectsAPI.scriptBurn", new String[] {"null", id(pig), "20", "1"});
            host.run("tick 1");
        }
        assertEquals(8.0F, pig.func_110143_aJ(), 0.0F);
    }

    @Test
    public void overchargeClearsCooldownsSoSlashFiresAgain() throws Exception {
        host.run("/give spiral_guard_katana");
        for (int i = 0; i < 2; i++) {
            host.run("mouse 1 down");
            host.run("tick 15");
            host.run("mouse 1 up");
            host.run("tick 5");
        }
        assertTrue(host.newChat().toString().contains("[Haki Slash] §cCooldown"));
        host.player.getEntityData().func_74772_a("HexDragonFistNextTick_rush", Long.MAX_VALUE);
        host.run("/overcharge Player");
        assertFalse(host.player.getEntityData().func_74764_b("HexDragonFistNextTick_rush"));
        host.run("mouse 1 down");
        host.run("tick 15");
        host.run("mouse 1 up");
        assertEquals(Arrays.asList("§b[Overcharge] §7Skill cooldowns cleared."), host.newChat());
        assertTrue(host.player.getEntityData().func_74763_f(SLASH) > host.world.func_82737_E());
        host.run("/overcharge a b");
        assertEquals(Arrays.asList("§cUsage: /overcharge [player]"), host.newChat());
    }
}
