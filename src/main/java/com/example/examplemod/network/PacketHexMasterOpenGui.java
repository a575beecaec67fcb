package com.example.examplemod.network;

import com.example.examplemod.client.GuiHexMaster;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/** Server to client: the online players and their hex entry counts, for the /hexmaster screen. */
public class PacketHexMasterOpenGui implements IMessage {
    private String[] names;
    private int[] counts;

    public PacketHexMasterOpenGui() {}

    public PacketHexMasterOpenGui(String[] names, int[] counts) {
        this.names = names;
        this.counts = counts;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        names = new String[buf.readInt()];
        counts = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = ByteBufUtils.readUTF8String(buf);
            counts[i] = buf.readInt();
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(names.length);
        for (int i = 0; i < names.length; i++) {
            ByteBufUtils.writeUTF8String(buf, names[i]);
            buf.writeInt(counts[i]);
        }
    }

    public static class Handler implements IMessageHandler<PacketHexMasterOpenGui, IMessage> {
        @Override
        public IMessage onMessage(PacketHexMasterOpenGui message, MessageContext ctx) {
            GuiHexMaster.open(message.names, message.counts);
            return null;
        }
    }
}
