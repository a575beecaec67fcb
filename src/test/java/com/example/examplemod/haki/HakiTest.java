/*
 * These tests cover the weapon haki coat modes, the held-right-button slash wave and its cooldown
 * bar, the multi slash, Ryuo hits with their sweeps, the katana arc, reach weapons, the NPC slash
 * API calls, /setdamage and the weapon renderers, all on one Host booted once. hold() places a
 * fresh stack in the selected hotbar slot, puts the server and client players at the given x
 * facing +z, clears the slash cooldown, persisted stats and bar max, then runs five ticks.
 * putBack() releases every key and button the tests press, removes zombies and waves, and empties
 * the hand at x = 0.5, so each test starts the same way.
 */
package com.example.examplemod.haki;

import static com.example.examplemod.ExampleMod.*;
import static org.junit.Assert.*;

import com.example.examplemod.entity.EntityHakiSlashWave;

import hexhost.Host;

import java.lang.reflect.Field;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Weapon haki, the weapons and NPC slashes at x = 300, through typed host lines. */
public class HakiTest {
    /**
     * Set once by boot() and shared by every test.
     */
    private static Host h;

    @BeforeClass
    public static void boot() throws Exception {
        h = Host.get();
    }

    /** At (x, 64, 0.5) facing +z with a fresh stack; slash cooldown, its bar and stats cleared. */
    private ItemStack hold(Item item, double x) throws Exception {
        h.player.func_70012_b(x, 64.0D, 0.5D, 0.0F, 0.0F);
        h.clientPlayer.func_70012_b(x, 64.0D, 0.5D, 0.0F, 0.0F);
        ItemStack stack = item == null ? null : new ItemStack(item);
        // The stack goes into the currently selected hotbar slot, so null empties the hand.
        h.player.field_71071_by.field_70462_a[h.player.field_71071_by.field_70461_c] = stack;
        h.player.getEntityData().func_82580_o("HexHakiSwordSlashNextTick");
        h.player.getEntityData().func_82580_o("PlayerPersisted");
        // barMax() reads this client tag, so clearing it makes 0 mean that no bar has been synced
        // since hold().
        h.clientPlayer.getEntityData().func_82580_o("HexHakiSlashHudMax");
        run("tick 5");
        return stack;
    }

    private ItemStack hold(Item item) throws Exception {
        return hold(item, 300.5D);
    }

    private EntityLivingBase zombie(double x, double z) {
        return (EntityLivingBase) h.spawn(new EntityZombie(h.world), x, 64.0D, z);
    }

    private String run(String... lines) throws Exception {
        for (String line : lines) h.run(line);
        // Returns the chat gathered after all the lines ran, so callers can search what those
        // lines produced.
        return h.newChat().toString();
    }

    private int barMax() {
        return h.clientPlayer.getEntityData().func_74762_e("HexHakiSlashHudMax");
    }

    @After
    public void putBack() throws Exception {
        run("mouse 0 up", "mouse 1 up", "key LSHIFT up", "key RCONTROL up", "key LCONTROL up");
        // Waves fly on along x = 300 and would hit the next test's mobs.
        for (Object o : h.world.field_72996_f) if (o instanceof EntityZombie || o instanceof EntityHakiSlashWave) ((Entity) o).func_70106_y();
        hold(null, 0.5D);
    }

    @Test
    public void toggleCyclesTheCoatAndNeedsAWeapon() throws Exception {
        ItemStack blade = hold(CURSED_BLADE);
        // An earlier fast tap makes this a double tap, so the cycle counts from where it is.
        run("key LCONTROL down");
        // The starting mode is read after Ctrl is pressed, and each expected step is counted from
        // it.
        int mode = WeaponHakiHelper.getMode(blade);
        for (int i = 1; i <= 4; i++) {
            String chat = run("key RCONTROL down", "key RCONTROL up");
            // Each tap moves the mode on by one, modulo 4: from mode 2 the four taps give 3, 0, 1
            // and back to 2.
            assertEquals((mode + i) % 4, WeaponHakiHelper.getMode(blade));
            // Mode 3 must announce "Conqueror coating" and show it in the tooltip.
            if ((mode + i) % 4 == 3) assertTrue(chat.contains("Conqueror coating") && blade.func_82840_a(null, false).toString().contains(">Conqueror<"));
        }
        hold(null);
        // With an empty hand the toggle is refused with a chat hint.
        assertTrue(run("key RCONTROL down").contains("Hold a weapon-like item first"));
    }

    @Test
    public void heldBlockFiresAWaveSyncsTheBarAndAnswersTheCooldown() throws Exception {
        hold(CURSED_BLADE);
        EntityLivingBase target = zombie(300.5D, 8.0D);
        run("mouse 1 down", "tick 13");
        // At 13 held ticks no wave has fired, so no bar max has been synced yet.
        assertEquals(0, barMax());
        run("tick 10", "mouse 1 up");
        // By 23 held ticks the wave has fired: the bar max is 180 and the zombie 7.5 blocks ahead
        // has taken damage.
        assertTrue(barMax() == 180 && target.func_110143_aJ() < 20.0F);
        // A new hold during that cooldown answers with the cooldown message instead of firing.
        assertTrue(run("tick 5", "mouse 1 down", "tick 14").contains("[Haki Slash] §cCooldown"));
    }

    @Test
    public void crystallineOceanTagHalvesTheSlashCooldown() throws Exception {
        hold(CURSED_BLADE);
        run("/nbt hand HexOrbProfile CRYSTALLINE_OCEAN_RANDOM", "/nbt hand HexCooldownReductionPct 50", "mouse 1 down", "tick 14");
        // The 50% tag on the held stack gives 180 × (100 − 50) / 100 = 90 as the bar max.
        assertEquals(90, barMax());
    }

    @Test
    public void sneakHoldReleasesThreeToNineWaves() throws Exception {
        hold(SPIRAL_GUARD_KATANA);
        // The pattern accepts any single digit from 3 to 9 as the wave count.
        assertTrue(run("key LSHIFT down", "mouse 1 down", "tick 12").matches(".*\\[Multi Slash\\] §f[3-9] §7slashes released.*"));
    }

    @Test
    public void ryuoHitAddsTheBonusSweepsAndGrowsWithStats() throws Exception {
        WeaponHakiHelper.setMode(hold(CURSED_BLADE), WeaponHakiHelper.MODE_RYUO);
        EntityLivingBase primary = zombie(300.5D, 3.5D), beside = zombie(301.5D, 3.0D);
        // With damage set to 5, the zombie straight ahead at z = 3.5 takes the hit and the one at
        // (301.5, 3.0) takes the sweep.
        run("/setdamage 5", "tick 1", "mouse 0 down");
        // 5 x 1.18; the sweep's 5 x 0.20 is floored at 1. No stats, no bonus.
        assertEquals(14.1F, primary.func_110143_aJ(), 0.01F);
        assertEquals(19.0F, beside.func_110143_aJ(), 0.01F);
        String stats = run("/nbt persisted jrmcWilI 10", "/nbt persisted jrmcIntI 5", "/hexstats");
        // WIL 10 and MND 5 are written into the persisted data, and /hexstats must report them
        // with a Haki power of 8.4.
        assertTrue(stats, stats.contains("WIL §f10 §7MND §f5") && stats.contains("Haki power §f8.4"));
        run("tick 20", "mouse 0 up", "mouse 0 down");
        // With those stats, the second hit finishes the primary (14.1 left) and the sweep takes
        // more than 8 from the zombie beside it (19 down to below 11).
        assertTrue(primary.func_110143_aJ() <= 0.0F && beside.func_110143_aJ() < 11.0F);
        // A body target takes the multiplied hit alone when there is no bonus: no second multiplier.
        h.player.getEntityData().func_82580_o("PlayerPersisted");
        EntityLivingBase body = zombie(300.5D, 3.5D);
        body.getEntityData().func_74780_a("jrmcBdy", 100.0D);
        run("tick 20", "mouse 0 up", "mouse 0 down");
        // The body value stays at 100 and health falls from 20 to 14.1, the same 5 × 1.18 as the
        // first hit without stats.
        assertEquals(100.0D, body.getEntityData().func_74769_h("jrmcBdy"), 0.0D);
        assertEquals(14.1F, body.func_110143_aJ(), 0.01F);
    }

    @Test
    public void katanaHitSweepsTheArcInFrontOnly() throws Exception {
        hold(SPIRAL_GUARD_KATANA);
        // This unnamed zombie straight ahead is the one the click strikes; the others test the
        // sweep.
        zombie(300.5D, 3.5D);
        EntityLivingBase inArc = zombie(302.5D, 4.5D), behind = zombie(300.5D, -3.5D);
        run("tick 1", "mouse 0 down");
        // The zombie at (302.5, 4.5) is in the forward arc and dies; the one behind at z = −3.5
        // keeps all 20 health.
        assertTrue(inArc.func_110143_aJ() <= 0.0F && behind.func_110143_aJ() == 20.0F);
    }

    @Test
    public void reachWeaponHitsAtFiveBlocksWhereASwordDoesNot() throws Exception {
        hold(Items.field_151048_u);
        EntityLivingBase far = zombie(300.5D, 5.5D);
        run("tick 1", "mouse 0 down", "mouse 0 up");
        // The vanilla item does not reach the zombie 5 blocks ahead (z = 5.5 against 0.5).
        assertEquals(20.0F, far.func_110143_aJ(), 0.0F);
        hold(PHOENIX_NODACHI);
        run("/setdamage 5", "mouse 0 down");
        // The nodachi with damage 5 does reach it: 20 down to 15.
        assertEquals(15.0F, far.func_110143_aJ(), 0.0F);
        // In a world whose time is behind the last reach attack, as after joining another one.
        run("tick 20", "mouse 0 up");
        Field time = World.class.getDeclaredField("totalTime");
        time.setAccessible(true);
        long now = h.world.func_82737_E();
        // Reflection moves the world's totalTime 30 ticks back, and the finally block restores it
        // so later tests see normal time.
        time.setLong(h.world, now - 30L);
        try {
            run("mouse 0 down");
        } finally {
            time.setLong(h.world, now);
        }
        // The hit still lands in the rewound world: 15 down to 10.
        assertEquals(10.0F, far.func_110143_aJ(), 0.0F);
    }

    @Test
    public void npcSlashesHurtWhatIsInFrontAndRefuseAnUnknownCaster() throws Exception {
        hold(null);
        // A leading " @" and the entity id is how typed call lines name an entity.
        String caster = " @" + zombie(300.5D, 3.5D).func_145782_y();
        EntityLivingBase target = zombie(300.5D, 8.0D);
        run("call HexNpcSkillAPI.swordSlash" + caster + " 5 10 2 1", "tick 10");
        // After 10 ticks the target 4.5 blocks in front of the caster has lost 5 health.
        assertEquals(15.0F, target.func_110143_aJ(), 0.0F);
        run("call HexScriptEffectsAPI.npcMultiSlash" + caster + " 3 3 2 10 3 0 true false", "tick 20");
        assertTrue(target.func_110143_aJ() < 15.0F);
        // With the unknown caster "nobody", swordSlash returns false and multiSlash returns 0.
        assertEquals(false, h.call("HexNpcSkillAPI.swordSlash", "nobody 5 10 2 1".split(" ")));
        assertEquals(0, h.call("HexNpcSkillAPI.multiSlash", "nobody 3 5 2 10 3 0 true false".split(" ")));
        // With 20 and 30 as its first two numbers, the call for a real caster returns 16.
        assertEquals(16, h.call("HexNpcSkillAPI.multiSlash", (caster.trim() + " 20 30 2 10 3 0 true false").split(" ")));
    }

    @Test
    public void setDamageWritesTheModifierAndBadArgumentsGetTheUsage() throws Exception {
        ItemStack blade = hold(CURSED_BLADE);
        run("/setdamage 42");
        // Typing 42 stores 41 as the stack's attack damage modifier.
        assertEquals(41.0D, blade.attackDamageModifier(), 0.0D);
        // Four bad commands must each print a usage line, which splits the chat into five pieces.
        assertEquals(5, run("/setdamage", "/setdamage -3", "/setdamage x", "/hexstats nobody").split("Usage").length);
    }

    @Test
    public void weaponRenderersAndScytheSweepRunInTheStandIn() throws Exception {
        for (Item item : new Item[] {CURSED_BLADE, PHOENIX_NODACHI, SPIRAL_GUARD_KATANA, ENERGY_SCYTHE}) {
            ItemStack stack = hold(item);
            WeaponHakiHelper.setMode(stack, WeaponHakiHelper.MODE_CONQUEROR);
            // Each renderer must add vertices to the Tessellator count for its Conqueror-coated
            // stack.
            int before = Tessellator.field_78398_a.verticesDrawn;
            MinecraftForgeClient.getItemRenderer(stack, ItemRenderType.EQUIPPED).renderItem(ItemRenderType.EQUIPPED, stack);
            assertTrue(Tessellator.field_78398_a.verticesDrawn > before);
        }
        zombie(300.5D, 2.5D);
        int before = h.mc.field_71441_e.particles.size();
        run("tick 1", "mouse 0 down", "tick 1");
        // One hit on the zombie ahead with the scythe (the last stack held) adds exactly 13
        // particles to the client world.
        assertEquals(13, h.mc.field_71441_e.particles.size() - before);
    }
}
