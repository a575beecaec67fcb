/*
 * Carries the arm window's ticks left and its method from server to client. The handler records
 * them under DragonFistCooldownOverlay's WINDOW slot.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.hud.DragonFistCooldownOverlay;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/** Server → client: the open arm window (ticks left, 0 when it closed on a hit) and its method. */
public class PacketDragonFistRushWindowSync implements IMessage {
    private int ticks;
    private int method;

    public PacketDragonFistRushWindowSync() {}

    public PacketDragonFistRushWindowSync(int ticks, int method) {
        this.ticks = ticks;
        this.method = method;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        ticks = buf.readInt();
        // The method is one signed byte, so only values from -128 to 127 come back unchanged.
        method = buf.readByte();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(ticks);
        // The order ticks then method must match fromBytes, for 5 bytes in all.
        buf.writeByte(method);
    }

    public static class Handler implements IMessageHandler<PacketDragonFistRushWindowSync, IMessage> {
        @Override
        public IMessage onMessage(PacketDragonFistRushWindowSync message, MessageContext ctx) {
            // Ticks are passed as both remaining and maximum, so a 0 sent on a hit records 0 of 0.
            DragonFistCooldownOverlay.sync(DragonFistCooldownOverlay.WINDOW, message.ticks, message.ticks, message.method);
            return null;
        }
    }
}
