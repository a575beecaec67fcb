/*
 * Carries one coffin's id, phase, ticks in that phase, position and size from server to client.
 * The fields are public, and BlackCoffinRenderer.update is handed the whole message.
 */
package com.example.examplemod.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * Server to client: one coffin entering a phase (0 form, 1 seal, 2 hold, 3 burst, 4 gone).
 */
public class PacketBlackCoffinFX implements IMessage {
    public int id, phase, phaseTicks;
    public double x, y, z;
    /**
     * These are half extents across x and z and the full height, not full widths.
     */
    public float halfWidth, halfDepth, height;

    public PacketBlackCoffinFX() {}

    public PacketBlackCoffinFX(int id, int phase, int phaseTicks, double x, double y, double z, float halfWidth, float halfDepth, float height) {
        this.id = id;
        this.phase = phase;
        this.phaseTicks = phaseTicks;
        this.x = x;
        this.y = y;
        this.z = z;
        this.halfWidth = halfWidth;
        this.halfDepth = halfDepth;
        this.height = height;
    }

    /**
     * The message takes 48 bytes: three ints, three doubles and three floats, read in the same
     * order toBytes writes them.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
        id = buf.readInt();
        phase = buf.readInt();
        phaseTicks = buf.readInt();
        x = buf.readDouble();
        y = buf.readDouble();
        z = buf.readDouble();
        halfWidth = buf.readFloat();
        halfDepth = buf.readFloat();
        height = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Any field added here needs a matching read at the same place in fromBytes, or every
        // later value shifts.
        buf.writeInt(id).writeInt(phase).writeInt(phaseTicks).writeDouble(x).writeDouble(y).writeDouble(z);
        buf.writeFloat(halfWidth).writeFloat(halfDepth).writeFloat(height);
    }

    public static class Handler implements IMessageHandler<PacketBlackCoffinFX, IMessage> {
        @Override
        public IMessage onMessage(PacketBlackCoffinFX message, MessageContext ctx) {
            com.example.examplemod.client.fxrender.BlackCoffinRenderer.update(message);
            return null;
        }
    }
}
