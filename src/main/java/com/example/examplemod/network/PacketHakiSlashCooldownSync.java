/*
 * Sends the haki slash cooldown as three ints (remaining ticks, full length, weapon type), which
 * the client handler passes unchanged to the haki slash overlay.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.hud.HakiSlashCooldownOverlay;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * Server to client: the haki slash cooldown (remaining and full ticks, 0 sword / 1 scythe) for
 * the HUD bar.
 */
public class PacketHakiSlashCooldownSync implements IMessage {
    /**
     * Each is a 4-byte int, so the payload is always 12 bytes; fromBytes must read them in the
     * order toBytes writes them.
     */
    private int rem, max, type;

    /**
     * Needed by the network layer, which creates the message empty and then calls fromBytes.
     */
    public PacketHakiSlashCooldownSync() {}

    public PacketHakiSlashCooldownSync(int rem, int max, int type) {
        this.rem = rem;
        this.max = max;
        this.type = type;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        rem = buf.readInt();
        max = buf.readInt();
        type = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(rem);
        buf.writeInt(max);
        buf.writeInt(type);
    }

    public static class Handler implements IMessageHandler<PacketHakiSlashCooldownSync, IMessage> {
        @Override
        public IMessage onMessage(PacketHakiSlashCooldownSync message, MessageContext ctx) {
            HakiSlashCooldownOverlay.syncCooldown(message.rem, message.max, message.type);
            return null;
        }
    }
}
