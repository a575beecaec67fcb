/*
 * Carries one colour int from a client to the server, where the handler applies it only when the
 * sender holds the scissors and the value is a 24-bit RGB number, through PacketHexHairSync.apply.
 */
package com.example.examplemod.network;

import com.example.examplemod.item.ItemHexHairScissors;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class PacketHexHairColorApply implements IMessage {
    private int color;

    public PacketHexHairColorApply() {}

    public PacketHexHairColorApply(int color) {
        this.color = color;
    }

    @Override
    public void fromBytes(ByteBuf buf) { color = buf.readInt(); }

    @Override
    public void toBytes(ByteBuf buf) { buf.writeInt(color); }

    public static class Handler implements IMessageHandler<PacketHexHairColorApply, IMessage> {
        @Override
        public IMessage onMessage(PacketHexHairColorApply message, MessageContext ctx) {
            EntityPlayerMP p = ctx.getServerHandler().field_147369_b;
            ItemStack held = p.func_70694_bm();
            // Any client may send this at any time; only one holding the scissors gets a new colour.
            if (held != null && held.func_77973_b() instanceof ItemHexHairScissors
                    && message.color >= 0 && message.color <= 0xFFFFFF) {
                // The sender is both the one told and the one changed, so the chat report goes
                // back to it. The range check drops -1, which PacketHexHairSync treats as a reset,
                // and anything above 0xFFFFFF, so this path can only set a colour.
                PacketHexHairSync.apply(p, p, message.color);
            }
            return null;
        }
    }
}
