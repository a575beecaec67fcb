/*
 * Makes an unstackable scissors item in the hex tab. On the server, a right-click sends the using
 * player a packet that opens the hair screen; the client-side call sends nothing.
 */
package com.example.examplemod.item;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketHexHairGuiOpen;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemHexHairScissors extends Item {
    public ItemHexHairScissors() {
        func_77655_b("hex_hair_scissors");
        func_111206_d("hexcolortext:hex_hair_scissors");
        func_77625_d(1);
        func_77637_a(ExampleMod.HEX_TAB);
    }

    /** The server owns the colour and checks the screen's answer, so it is the server that opens the screen. */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // On the client this returns at once, and the cast gives sendTo the server-side player it
        // needs.
        if (!world.field_72995_K && player instanceof EntityPlayerMP) {
            HexFracNet.CHANNEL.sendTo(new PacketHexHairGuiOpen(), (EntityPlayerMP) player);
        }
        // The stack comes back unchanged, so using the scissors uses up nothing.
        return stack;
    }
}
