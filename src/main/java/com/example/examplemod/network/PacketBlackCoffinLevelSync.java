/*
 * Carries one int level from server to client. The handler passes it to
 * BlackCoffinCooldownOverlay.syncLevel.
 */
package com.example.examplemod.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class PacketBlackCoffinLevelSync implements IMessage {
    private int level;

    /**
     * The network layer needs this empty constructor to build the message before fromBytes runs.
     */
    public PacketBlackCoffinLevelSync() {}

    public PacketBlackCoffinLevelSync(int level) {
        this.level = level;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The level takes four bytes, read the way toBytes wrote them.
        level = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(level);
    }

    public static class Handler implements IMessageHandler<PacketBlackCoffinLevelSync, IMessage> {
        @Override
        public IMessage onMessage(PacketBlackCoffinLevelSync message, MessageContext ctx) {
            com.example.examplemod.client.hud.BlackCoffinCooldownOverlay.syncLevel(message.level);
            return null;
        }
    }
}
