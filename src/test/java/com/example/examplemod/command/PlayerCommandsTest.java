/*
 * Tests player appearance and utility commands through the host. Hair and tail colours are kept
 * under the "PlayerPersisted" compound and synced to the client player. The scissors open a colour
 * screen that sends a packet. Also covered are race and scale, a coated katana hit lowering
 * another player's "jrmcBdy", /scanhealth, /hexdata, and quick game-mode switches. host moves the
 * server player to x 1100.5 and clears chat. hold swaps the selected hotbar stack and returns the
 * old one, so callers can restore it.
 */
package com.example.examplemod.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.client.gui.GuiHexHairColor;
import com.example.examplemod.haki.WeaponHakiHelper;
import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketHexHairColorApply;

import hexhost.Host;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

public class PlayerCommandsTest {
    static Host host() throws Exception {
        Host host = Host.get();
        host.player.func_70012_b(1100.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        host.newChat();
        return host;
    }

    static NBTTagCompound data(EntityPlayer p) {
        return p.getEntityData().func_74775_l("PlayerPersisted");
    }

    static ItemStack hold(Host host, ItemStack stack) {
        ItemStack[] inv = host.player.field_71071_by.field_70462_a;
        ItemStack before = inv[host.player.field_71071_by.field_70461_c];
        inv[host.player.field_71071_by.field_70461_c] = stack;
        return before;
    }

    static ItemStack coated(int mode) {
        ItemStack katana = new ItemStack(ExampleMod.SPIRAL_GUARD_KATANA);
        WeaponHakiHelper.setMode(katana, mode);
        return katana;
    }

    @Test
    public void hairCommandAndScissorsScreenStoreAndSync() throws Exception {
        Host host = host();
        host.run("/hexhair #ff8800");
        // Reading the client player's copy shows that the server's value was synced across.
        assertEquals(0xFF8800, data(host.clientPlayer).func_74762_e("HexHairColor"));
        host.run("/hexhair reset");
        assertFalse(data(host.clientPlayer).func_74764_b("HexHairColor"));
        // Five hex digits are rejected with the usage line.
        host.run("/hexhair #12345");
        assertTrue(host.newChat().toString().contains("Usage: /hexhair"));

        ItemStack before = hold(host, new ItemStack(ExampleMod.HEX_HAIR_SCISSORS));
        host.run("mouse 1 down");
        host.run("mouse 1 up");
        assertTrue(host.mc.field_71462_r instanceof GuiHexHairColor);
        host.run("type 3a7f00");
        // Types the colour into the screen and presses button 0, which closes it and applies
        // 0x3A7F00.
        host.run("click 0");
        hold(host, before);
        assertEquals(null, host.mc.field_71462_r);
        assertEquals(0x3A7F00, data(host.clientPlayer).func_74762_e("HexHairColor"));
        // Without the scissors in hand the server turns the screen's message away.
        HexFracNet.CHANNEL.sendToServer(new PacketHexHairColorApply(0x0000FF));
        // The server player's data still holds 0x3A7F00, so the packet sent without scissors
        // changed nothing.
        assertEquals(0x3A7F00, data(host.player).func_74762_e("HexHairColor"));
    }

    @Test
    public void tailIsStoredAndSynced() throws Exception {
        Host host = host();
        host.run("/hextail #aa00ff");
        host.run("/hextail off");
        assertFalse(data(host.clientPlayer).func_74767_n("HexTail"));
        // Turning the tail off clears HexTail but keeps the stored colour.
        assertEquals(0xAA00FF, data(host.clientPlayer).func_74762_e("HexTailColor"));
    }

    @Test
    public void raceScaleAndTheBodyACoatedHitLowers() throws Exception {
        Host host = host();
        host.run("/hexrace saiyan");
        assertEquals(1, data(host.player).func_74771_c("jrmcRace"));
        host.run("/hexscale 2");
        // Scale 2 doubles the height read here: 3.6 is 2 x 1.8.
        assertEquals(3.6D, host.player.field_70121_D.field_72337_e - host.player.field_70121_D.field_72338_b, 1e-4D);
        host.run("/hexscale 1");

        EntityPlayerMP other = new EntityPlayerMP(host.world, "Hex11Other");
        host.spawn(other, 1100.5D, 64.0D, 2.0D);
        // Added to the server's player list so that /dbcbody can find the player by name.
        host.server.func_71203_ab().field_72404_b.add(other);
        try {
            host.run("/dbcbody set 500 Hex11Other");
            // Without the other mod the hit's own damage stays off the body; the will bonus lowers it.
            host.run("/nbt persisted jrmcWilI 10");
            ItemStack before = hold(host, coated(1));
            host.player.func_71059_n(other);
            hold(host, before);
            // Drops the will key again so it does not carry into other tests.
            data(host.player).func_82580_o("jrmcWilI");
            host.newChat();
            host.run("/dbcbody get Hex11Other");
            float body = data(other).func_74760_g("jrmcBdy");
            // The body value must fall below the 500 set earlier, and /dbcbody get must print the
            // same value after §e.
            assertTrue(body + "", body < 500.0F && host.newChat().toString().contains("§e" + body));
        } finally {
            // Takes the second player back out of the list and removes it, even when an assertion
            // failed.
            host.server.func_71203_ab().field_72404_b.remove(other);
            other.func_70106_y();
        }
    }

    @Test
    public void scanListsMobsNearAndDataPrintsTheNbt() throws Exception {
        Host host = host();
        host.run("/summon zombie 1100.5 64 3");
        host.run("/summon pig 1100.5 64 40");
        host.newChat();
        host.run("/scanhealth 5");
        String scan = host.newChat().toString();
        // Radius 5 takes in the zombie 3 blocks away but not the pig 40 away; the fresh zombie
        // shows 20.0 of 20.0.
        assertTrue(scan, scan.contains("Zombie") && scan.contains("20.0§7/§c20.0") && !scan.contains("Pig"));
        host.run("/hexdata self");
        assertTrue(host.newChat().toString().contains(host.player.getEntityData().toString()));
        // coated(2) gives the stack a tag, so /hexdata hand has something to print.
        ItemStack tagged = coated(2), before = hold(host, tagged);
        host.run("/hexdata hand");
        hold(host, before);
        assertTrue(host.newChat().toString().contains(tagged.func_77978_p().toString()));
    }

    @Test
    public void quickGameModesSwitchAndSaySo() throws Exception {
        Host host = host();
        host.run("/c");
        assertTrue(host.player.field_71075_bZ.field_75098_d);
        host.run("/s");
        // Each switch answers in chat, and both messages arrive in order.
        assertEquals("[§7[Hex] Game mode set to §bCreative§7., §7[Hex] Game mode set to §eSurvival§7.]", host.newChat().toString());
    }
}
