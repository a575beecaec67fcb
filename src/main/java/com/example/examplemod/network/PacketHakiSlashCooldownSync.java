package com.example.examplemod.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class PacketHakiSlashCooldownSync implements IMessage {
    public PacketHakiSlashCooldownSync() {}

    public PacketHakiSlashCooldownSync(int rem, int max, int type) {}

    @Override
    public void fromBytes(ByteBuf buf) {}

    @Override
    public void toBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketHakiSlashCooldownSync, IMessage> {
        @Override
        public IMessage onMessage(PacketHakiSlashCooldownSync message, MessageContext ctx) {
            return null;
        }
    }
}
