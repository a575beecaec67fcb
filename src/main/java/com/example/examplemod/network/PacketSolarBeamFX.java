/*
 * Sends a beam's start and end points to clients as six doubles, which the handler passes as one
 * array to the item beam renderer.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.ItemBeamRenderer;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.Vec3;

/** Server → nearby clients: a solar beam from x, y, z to x, y, z. */
public class PacketSolarBeamFX implements IMessage {
    /**
     * Preallocated so the empty instance that fromBytes fills has room. The order is start x, y, z
     * then end x, y, z, and the payload is always 48 bytes.
     */
    double[] line = new double[6];

    public PacketSolarBeamFX() {}

    public PacketSolarBeamFX(Vec3 from, Vec3 to) {
        line = new double[] {from.field_72450_a, from.field_72448_b, from.field_72449_c, to.field_72450_a, to.field_72448_b, to.field_72449_c};
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        for (int i = 0; i < 6; i++) line[i] = buf.readDouble();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        for (double d : line) buf.writeDouble(d);
    }

    public static class Handler implements IMessageHandler<PacketSolarBeamFX, IMessage> {
        @Override
        public IMessage onMessage(PacketSolarBeamFX message, MessageContext ctx) {
            ItemBeamRenderer.add(message.line);
            return null;
        }
    }
}
