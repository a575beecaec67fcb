/*
 * An empty server-to-client signal: the packet carries no bytes, and its arrival opens the hair
 * colour screen on the client.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.gui.GuiHexHairColor;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class PacketHexHairGuiOpen implements IMessage {
    /**
     * Both byte methods are empty because the arrival itself is the whole message.
     */
    @Override
    public void fromBytes(ByteBuf buf) {}

    @Override
    public void toBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketHexHairGuiOpen, IMessage> {
        @Override
        public IMessage onMessage(PacketHexHairGuiOpen message, MessageContext ctx) {
            // Through a static call, so that a server never has to load the client-only screen.
            GuiHexHairColor.open();
            return null;
        }
    }
}
