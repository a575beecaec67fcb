package com.example.examplemod.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.examplemod.client.GuiHexMaster;
import com.example.examplemod.client.inventory.InventorySortButtonClient;
import com.example.examplemod.entity.EntityHexBlast;
import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketHexMasterDeleteRequest;

import hexhost.Host;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

public class HexMiscTest {
    private static final double X = 1200.5D;

    private static Host at(double z) throws Exception {
        Host host = Host.get();
        host.run("/tp " + X + " 64 " + z);
        host.run("look 0 0");
        host.newChat();
        return host;
    }

    @Test
    public void hubIsSetThenReachedByCommandAndByKey() throws Exception {
        Host host = at(0.5D);
        host.run("/hexhub");
        assertTrue(host.newChat().toString().contains("No hub"));
        host.run("/hexhub set");
        host.run("/tp 1210.5 64 5.5");
        host.run("/hexhub");
        assertEquals(X, host.player.field_70165_t, 1e-9);
        host.run("/tp 1220.5 64 9.5");
        host.run("key H down");
        host.run("key H up");
        assertEquals(X, host.player.field_70165_t, 1e-9);
        assertEquals(0.5D, host.clientPlayer.field_70161_v, 1e-9);
    }

    @Test
    public void masterListSelectsAndDeletesThatPlayersHexData() throws Exception {
        Host host = at(20.5D);
        EntityPlayerMP alex = new EntityPlayerMP(host.world, "Alex");
        NBTTagCompound persisted = new NBTTagCompound();
        persisted.func_74778_a("HexRace", "saiyan");
        alex.getEntityData().func_74782_a("PlayerPersisted", persisted);
        alex.getEntityData().func_74768_a("HexTestLevel", 3);
        alex.getEntityData().func_74768_a("Other", 1);
        List players = host.server.func_71203_ab().field_72404_b;
        players.add(alex);
        try {
            host.run("/hexmaster");
            assertTrue(host.mc.field_71462_r instanceof GuiHexMaster);
            host.run("click 2");
            String chat = host.newChat().toString();
            assertTrue(chat, chat.contains("HexTestLevel = 3") && chat.contains("PlayerPersisted.HexRace = \"saiyan\""));
            host.run("click 3");
            assertFalse(alex.getEntityData().func_74764_b("HexTestLevel") || persisted.func_74764_b("HexRace"));
            assertTrue(alex.getEntityData().func_74764_b("Other"));
        } finally {
            players.remove(alex);
            host.mc.func_147108_a(null);
        }
    }

    @Test
    public void sortButtonMergesAndSortsTheMainInventoryOnly() throws Exception {
        Host host = at(40.5D);
        ItemStack[] main = host.player.field_71071_by.field_70462_a;
        ItemStack[] saved = main.clone();
        try {
            java.util.Arrays.fill(main, null);
            main[0] = new ItemStack(Items.field_151128_bU, 5);
            main[12] = new ItemStack(Items.field_151128_bU, 7);
            main[20] = new ItemStack(Items.field_151045_i, 40);
            main[30] = new ItemStack(Items.field_151045_i, 30);
            host.run("key E down");
            host.run("key E up");
            assertTrue(host.mc.field_71462_r instanceof GuiInventory);
            host.run("click " + InventorySortButtonClient.BUTTON_ID);
            assertEquals(5, main[0].field_77994_a);
            assertEquals(64, main[9].field_77994_a);
            assertEquals(6, main[10].field_77994_a);
            assertEquals(Items.field_151128_bU, main[11].func_77973_b());
            assertNull(main[12]);
        } finally {
            System.arraycopy(saved, 0, main, 0, main.length);
            host.mc.func_147108_a(null);
        }
    }

    @Test
    public void blastFliesThenBurstsOnMobsAndBlocksSparingTheShooter() throws Exception {
        Host host = at(60.5D);
        EntityLivingBase zombie = (EntityLivingBase) host.spawn(new EntityZombie(host.world), X, 64.0D, 70.5D);
        EntityLivingBase pig = (EntityLivingBase) host.spawn(new EntityPig(host.world), X + 1.0D, 64.0D, 71.0D);
        host.run("/hexblast 3");
        EntityHexBlast blast = (EntityHexBlast) host.world.field_72996_f.get(host.world.field_72996_f.size() - 1);
        host.run("tick 1");
        assertTrue(blast.field_70161_v > 62.0D && !blast.field_70128_L);
        int vertices = Tessellator.field_78398_a.verticesDrawn;
        host.run("hud");
        assertTrue(Tessellator.field_78398_a.verticesDrawn > vertices);
        host.run("tick 10");
        assertTrue(blast.field_70128_L);
        assertTrue(zombie.func_110143_aJ() < zombie.func_110138_aP() && pig.func_110143_aJ() < pig.func_110138_aP());

        // Straight down into the ground: the pig beside the shooter is hit, the shooter is not.
        pig.func_70012_b(X + 1.0D, 64.0D, 60.5D, 0.0F, 0.0F);
        float health = host.player.func_110143_aJ(), pigHealth = pig.func_110143_aJ();
        pig.field_70172_ad = 0;
        host.run("look 0 90");
        host.run("/hexblast 2");
        host.run("tick 2");
        assertTrue(host.newChat().toString().contains("1 hit"));
        assertTrue(pig.func_110143_aJ() < pigHealth && host.player.func_110143_aJ() == health);
        zombie.func_70106_y();
        pig.func_70106_y();
    }

    @Test
    public void refusesWithoutPermissionAndAnswersBadArgumentsWithUsage() throws Exception {
        Host host = at(80.5D);
        host.run("/hexblast abc");
        host.run("/hexhub set extra");
        assertEquals(2, host.newChat().toString().split("Usage: /hex").length - 1);
        host.player.getEntityData().func_74768_a("HexTestKeep", 1);
        host.player.opLevel = 0;
        try {
            host.run("/hexhub set");
            host.run("/hexmaster");
            HexFracNet.CHANNEL.sendToServer(new PacketHexMasterDeleteRequest("Player"));
            assertEquals(3, host.newChat().toString().split("permission").length - 1);
            assertTrue(host.player.getEntityData().func_74764_b("HexTestKeep"));
        } finally {
            host.player.opLevel = 4;
            host.player.getEntityData().func_82580_o("HexTestKeep");
        }
    }
}
