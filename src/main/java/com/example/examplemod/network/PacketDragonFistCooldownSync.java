/*
 * Carries a Dragon Fist cooldown's remaining and maximum values and a method number from server to
 * client. The handler records them in DragonFistCooldownOverlay under its COOLDOWN slot.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.hud.DragonFistCooldownOverlay;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/** Server → client: a Dragon Fist method's cooldown, for the HUD bar. */
public class PacketDragonFistCooldownSync implements IMessage {
    private int rem;
    private int max;
    private int method;

    public PacketDragonFistCooldownSync() {}

    public PacketDragonFistCooldownSync(int rem, int max, int method) {
        this.rem = rem;
        this.max = max;
        this.method = method;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        rem = buf.readInt();
        max = buf.readInt();
        // The method travels as one signed byte, so only -128 to 127 come back as sent; e.g. 200
        // reads back as -56.
        method = buf.readByte();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The order rem, max, method must match fromBytes, for 9 bytes in all.
        buf.writeInt(rem);
        buf.writeInt(max);
        buf.writeByte(method);
    }

    public static class Handler implements IMessageHandler<PacketDragonFistCooldownSync, IMessage> {
        @Override
        public IMessage onMessage(PacketDragonFistCooldownSync message, MessageContext ctx) {
            DragonFistCooldownOverlay.sync(DragonFistCooldownOverlay.COOLDOWN, message.rem, message.max, message.method);
            return null;
        }
    }
}
