package com.example.examplemod.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class PacketGrappleRequest implements IMessage {
    public PacketGrappleRequest() {}

    public PacketGrappleRequest(byte action) {}

    public PacketGrappleRequest(byte action, double lx, double ly, double lz) {}

    @Override
    public void fromBytes(ByteBuf buf) {}

    @Override
    public void toBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketGrappleRequest, IMessage> {
        @Override
        public IMessage onMessage(PacketGrappleRequest message, MessageContext ctx) {
            return null;
        }
    }
}
