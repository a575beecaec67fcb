/*
 * Reuses the Select request's UTF-8 name encoding and differs only in its handler, which passes
 * true as the last argument to CommandHexMaster.answer where the Select handler passes false.
 */
package com.example.examplemod.network;

import com.example.examplemod.command.CommandHexMaster;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

/** Carries the same name as a Select. */
public class PacketHexMasterDeleteRequest extends PacketHexMasterSelectRequest {
    public PacketHexMasterDeleteRequest() {}

    /**
     * The superclass stores the name, which its inherited toBytes writes.
     */
    public PacketHexMasterDeleteRequest(String name) {
        super(name);
    }

    public static class Handler implements IMessageHandler<PacketHexMasterDeleteRequest, IMessage> {
        @Override
        public IMessage onMessage(PacketHexMasterDeleteRequest message, MessageContext ctx) {
            CommandHexMaster.answer(ctx.getServerHandler().field_147369_b, message.name, true);
            return null;
        }
    }
}
