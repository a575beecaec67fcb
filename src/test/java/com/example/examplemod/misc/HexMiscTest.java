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
    private static Host at(String z) throws Exception {
        Host host = Host.get();
        host.run("/tp 1200.5 64 " + z);
        host.run("look 0 0");
        host.newChat();
        return host;
    }

    @Test
    public void hubIsSetThenReachedByCommandAndByKey() throws Exception {
        Host host = at("0.5");
        host.run("/hexhub");
        host.run("/hexhub set");
        host.run("/tp 1210.5 64 5.5");
        host.run("/hexhub");
        assertEquals(1200.5D, host.player.field_70165_t, 1e-9);
        host.run("/tp 1220.5 64 9.5");
        host.run("key H down");
        host.run("key H up");
        assertEquals(0.5D, host.clientPlayer.field_70161_v, 1e-9);
        assertTrue(host.newChat().get(0).contains("No hub"));
    }

    @Test
    public void masterListSelectsAndDeletesThatPlayersHexData() throws Exception {
        Host host = at("20.5");
        EntityPlayerMP alex = new EntityPlayerMP(host.world, "Alex");
        NBTTagCompound data = alex.getEntityData(), persisted = new NBTTagCompound();
        persisted.func_74768_a("HexRace", 2);
        data.func_74782_a("PlayerPersisted", persisted);
        data.func_74768_a("HexLevel", 3);
        List players = host.server.func_71203_ab().field_72404_b;
        players.add(alex);
        try {
            host.run("/hexmaster");
            host.run("click 2");
            String chat = host.newChat().toString();
            assertTrue(chat, chat.contains("HexLevel = 3") && chat.contains("PlayerPersisted.HexRace = 2"));
            host.run("click 3");
            assertEquals("[PlayerPersisted][]", data.func_150296_c() + "" + persisted.func_150296_c());
        } finally {
            players.remove(alex);
            host.mc.func_147108_a(null);
        }
    }

    @Test
    public void sortButtonMergesAndSortsTheMainInventoryOnly() throws Exception {
        Host host = at("40.5");
        ItemStack[] main = host.player.field_71071_by.field_70462_a, saved = main.clone();
        try {
            java.util.Arrays.fill(main, null);
            main[0] = new ItemStack(Items.field_151128_bU, 5);
            main[12] = new ItemStack(Items.field_151128_bU, 7);
            main[20] = new ItemStack(Items.field_151045_i, 40);
            main[30] = new ItemStack(Items.field_151045_i, 30);
            host.run("key E down");
            host.run("key E up");
            host.run("click 8310");
            assertEquals("5 64 6 7 null", main[0].field_77994_a + " " + main[9].field_77994_a + " " + main[10].field_77994_a + " " + main[11].field_77994_a + " " + main[12]);
        } finally {
            System.arraycopy(saved, 0, main, 0, main.length);
            host.mc.func_147108_a(null);
        }
    }

    @Test
    public void blastFliesThenBurstsOnMobsAndGroundSparingTheShooter() throws Exception {
        Host host = at("60.5");
        EntityLivingBase zombie = (EntityLivingBase) host.spawn(new EntityZombie(host.world), 1200.5D, 64.0D, 70.5D);
        host.run("/hexblast 3");
        host.run("tick 1");
        int vertices = Tessellator.field_78398_a.verticesDrawn;
        host.run("hud");
        assertTrue(Tessellator.field_78398_a.verticesDrawn > vertices && zombie.func_110143_aJ() == 20.0F);
        host.run("tick 10");
        float hurt = zombie.func_110143_aJ(), own = host.player.func_110143_aJ();
        zombie.func_70012_b(1201.5D, 64.0D, 60.5D, 0.0F, 0.0F);
        zombie.field_70172_ad = 0;
        host.run("look 0 90");
        host.run("/hexblast 2");
        host.run("tick 2");
        assertTrue(hurt < 20.0F && zombie.func_110143_aJ() < hurt && host.player.func_110143_aJ() == own);
        zombie.func_70106_y();
    }

    @Test
    public void refusesWithoutPermissionAndAnswersBadArgumentsWithUsage() throws Exception {
        Host host = at("80.5");
        host.run("/hexblast abc");
        host.run("/hexhub set extra");
        host.player.getEntityData().func_74768_a("HexKeep", 1);
        host.player.opLevel = 0;
        try {
            host.run("/hexhub set");
            host.run("/hexmaster");
            HexFracNet.CHANNEL.sendToServer(new PacketHexMasterDeleteRequest("Player"));
            String chat = host.newChat().toString();
            assertEquals(chat, 5, chat.split("Usage: /hex|permission").length - 1);
            assertTrue(host.player.getEntityData().func_74764_b("HexKeep"));
        } finally {
            host.player.opLevel = 4;
            host.player.getEntityData().func_82580_o("HexKeep");
        }
    }
}
