/*
 * Sends a list of names and matching counts to a client, which opens the hex master screen with
 * both arrays.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.GuiHexMaster;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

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
        // Counts come first behind a length prefix; the names fill the rest of the buffer as one
        // newline-joined UTF-8 string, so nothing may be written after them.
        counts = new int[buf.readInt()];
        for (int i = 0; i < counts.length; i++) counts[i] = buf.readInt();
        // Player names never hold a line break.
        names = buf.toString(StandardCharsets.UTF_8).split("\n");
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(counts.length);
        for (int c : counts) buf.writeInt(c);
        // For names {"a", "b"} and counts {3, 1} this writes 2, 3, 1 and then the bytes of "a\nb",
        // with no length for the text.
        buf.writeBytes(String.join("\n", names).getBytes(StandardCharsets.UTF_8));
    }

    public static class Handler implements IMessageHandler<PacketHexMasterOpenGui, IMessage> {
        @Override
        public IMessage onMessage(PacketHexMasterOpenGui message, MessageContext ctx) {
            GuiHexMaster.open(message.names, message.counts);
            return null;
        }
    }
}
