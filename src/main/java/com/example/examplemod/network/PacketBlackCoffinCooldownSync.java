/*
 * Carries a Black Coffin cooldown from server to client as two ints, remaining and maximum. The
 * handler passes them to BlackCoffinCooldownOverlay for display.
 */
package com.example.examplemod.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class PacketBlackCoffinCooldownSync implements IMessage {
    private int rem, max;

    /**
     * The empty constructor lets the network layer build the message before fromBytes fills it.
     */
    public PacketBlackCoffinCooldownSync() {}

    public PacketBlackCoffinCooldownSync(int rem, int max) {
        this.rem = rem;
        this.max = max;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        rem = buf.readInt();
        max = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Values are written rem then max, the order fromBytes reads them back.
        buf.writeInt(rem).writeInt(max);
    }

    public static class Handler implements IMessageHandler<PacketBlackCoffinCooldownSync, IMessage> {
        @Override
        public IMessage onMessage(PacketBlackCoffinCooldownSync message, MessageContext ctx) {
            com.example.examplemod.client.hud.BlackCoffinCooldownOverlay.syncCooldown(message.rem, message.max);
            return null;
        }
    }
}
