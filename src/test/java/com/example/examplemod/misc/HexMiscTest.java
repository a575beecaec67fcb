/*
 * These tests cover the hub command and key, the master list screen deleting another player's
 * data, the inventory sort button, /hexblast, and the permission and usage answers of the
 * commands. All of them run typed lines through the shared Host that run() returns. Several tests
 * change shared state (the player list, the inventory, operator status) and put it back before
 * they end.
 */
package com.example.examplemod.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketHexMasterDeleteRequest;

import hexhost.Host;

import java.util.List;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

public class HexMiscTest {
    /** Runs the typed lines; each test starts from its own spot at x = 1200. */
    private static Host run(String... lines) throws Exception {
        Host host = Host.get();
        for (String line : lines) host.run(line);
        return host;
    }

    @Test
    public void hubIsSetThenReachedByCommandAndByKey() throws Exception {
        Host host = run("/tp 1200.5 64 0.5", "/hexhub", "/hexhub set", "/tp 1210.5 64 5.5", "/hexhub");
        // /hexhub before "set" has no hub to go to; after setting it at x = 1200.5, the call from
        // 1210.5 brings the player back.
        assertEquals(1200.5D, host.player.field_70165_t, 0);
        run("/tp 1220.5 64 9.5", "key H down", "key H up");
        // The H key also returns to the hub, restoring z = 0.5; "No hub" in chat comes from the
        // first /hexhub.
        assertEquals(0.5D, host.player.field_70161_v, 0);
        assertTrue(host.newChat().toString().contains("No hub"));
    }

    @Test
    public void masterListSelectsAndDeletesThatPlayersHexData() throws Exception {
        Host host = run();
        // A second player entity carrying PlayerPersisted.HexRace = 2 joins the server's player
        // list so the master list can show it.
        EntityPlayerMP alex = new EntityPlayerMP(host.world, "Alex");
        NBTTagCompound data = alex.getEntityData(), kept = new NBTTagCompound();
        kept.func_74768_a("HexRace", 2);
        data.func_74782_a("PlayerPersisted", kept);
        List players = host.server.func_71203_ab().field_72404_b;
        players.add(alex);
        // The two clicks select that player's entry and then delete its data.
        run("/hexmaster", "click 2", "click 3");
        players.remove(alex);
        // Removing the player and closing the screen leaves later tests with only the host player
        // and no open GUI.
        host.mc.func_147108_a(null);
        assertTrue(host.newChat().toString().contains("PlayerPersisted.HexRace = 2"));
        // The PlayerPersisted compound stays on the entity but is now empty, which the two key
        // sets show as "[PlayerPersisted][]".
        assertEquals("[PlayerPersisted][]", data.func_150296_c() + "" + kept.func_150296_c());
    }

    @Test
    public void sortButtonMergesAndSortsTheMainInventoryOnly() throws Exception {
        // main is the live inventory array; saved is a copy restored afterwards.
        ItemStack[] main = run().player.field_71071_by.field_70462_a, saved = main.clone();
        java.util.Arrays.fill(main, null);
        main[0] = new ItemStack(Items.field_151128_bU, 5);
        main[12] = new ItemStack(Items.field_151128_bU, 7);
        main[20] = new ItemStack(Items.field_151045_i, 40);
        main[30] = new ItemStack(Items.field_151045_i, 30);
        // E opens the inventory, click 8310 presses the sort button, and Escape closes the screen.
        run("key E down", "key E up", "click 8310", "key ESCAPE down", "key ESCAPE up");
        String sorted = main[0].field_77994_a + " " + main[9].field_77994_a + " " + main[10].field_77994_a + " " + main[11] + main[12];
        // The inventory is restored before the assert so a failure does not leave these stacks
        // behind.
        System.arraycopy(saved, 0, main, 0, main.length);
        // The 40 + 30 stacks merge into 64 and 6 in slots 9 and 10, the 7 quartz follow in slot
        // 11, and slot 12 is empty; slot 0 is in the hotbar and keeps its 5.
        assertEquals("5 64 6 7xitem.quartz@0null", sorted);
    }

    @Test
    public void blastFliesThenBurstsOnMobsAndGroundSparingTheShooter() throws Exception {
        Host host = run("/tp 1200.5 64 60.5", "look 0 0");
        EntityLivingBase zombie = (EntityLivingBase) host.spawn(new EntityZombie(host.world), 1200.5D, 64.0D, 70.5D);
        run("/hexblast 3", "tick 1");
        int vertices = Tessellator.field_78398_a.verticesDrawn;
        run("hud");
        // One tick after firing at the zombie 10 blocks ahead, the HUD draws the blast, but the
        // zombie is still at full health while it flies.
        assertTrue(Tessellator.field_78398_a.verticesDrawn > vertices && zombie.func_110143_aJ() == 20.0F);
        run("tick 10");
        float hurt = zombie.func_110143_aJ(), own = host.player.func_110143_aJ();
        zombie.func_70012_b(1201.5D, 64.0D, 60.5D, 0.0F, 0.0F);
        // The zombie is moved beside the player and its hurt-resistance timer reset so the second
        // burst can damage it straight away.
        zombie.field_70172_ad = 0;
        // Looking straight down makes the blast burst on the ground at the player's feet; the
        // player's health must not change.
        run("look 0 90", "/hexblast 2", "tick 2");
        zombie.func_70106_y();
        assertTrue(hurt < 20.0F && zombie.func_110143_aJ() < hurt && host.player.func_110143_aJ() == own);
    }

    @Test
    public void refusesWithoutPermissionAndAnswersBadArgumentsWithUsage() throws Exception {
        Host host = run();
        host.newChat();
        // A bad argument is answered with usage.
        run("/hexblast abc");
        // HexKeep marks the player's data; it must survive the delete request sent below.
        host.player.getEntityData().func_74768_a("HexKeep", 1);
        // Not an operator: the read-only commands still run, the others are refused.
        run("/deop", "/hexhub set", "/hexmaster", "/hexblast 2", "/scanhealth 5");
        // The delete request goes straight to the server while the player is not an operator.
        HexFracNet.CHANNEL.sendToServer(new PacketHexMasterDeleteRequest("Player"));
        run("/op");
        String chat = host.newChat().toString();
        // Splitting on either pattern gives one more piece than matches; five matches are expected
        // across the bad argument and the refused commands.
        assertEquals(chat, 5, chat.split("Usage: /hex|permission").length - 1);
        assertTrue(chat.contains("[Scan]"));
        assertEquals(1, host.player.getEntityData().func_74762_e("HexKeep"));
        host.player.getEntityData().func_82580_o("HexKeep");
    }
}
