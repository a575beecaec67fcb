/*
 * Sends one name from a client to the server, where CommandHexMaster.answer gets the server
 * handler's player, that name and false; the Delete request extends this class and reuses its
 * encoding.
 */
package com.example.examplemod.network;

import com.example.examplemod.command.CommandHexMaster;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class PacketHexMasterSelectRequest implements IMessage {
    /**
     * Package-private so the Delete subclass's handler can read it.
     */
    String name;

    public PacketHexMasterSelectRequest() {}

    public PacketHexMasterSelectRequest(String name) {
        this.name = name;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The name has no length prefix: it is the whole readable buffer decoded as UTF-8, so it
        // must be the only thing written.
        name = buf.toString(StandardCharsets.UTF_8);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public static class Handler implements IMessageHandler<PacketHexMasterSelectRequest, IMessage> {
        @Override
        public IMessage onMessage(PacketHexMasterSelectRequest message, MessageContext ctx) {
            CommandHexMaster.answer(ctx.getServerHandler().field_147369_b, message.name, false);
            return null;
        }
    }
}
