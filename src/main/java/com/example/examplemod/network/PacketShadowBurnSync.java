/*
 * Passes an entity id and a burn length in ticks from the server to the client's shadow burn
 * effects; the entity travels as its id only.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.fx.ShadowBurnClientFX;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/** Server → nearby clients: an entity burns for so many ticks. */
public class PacketShadowBurnSync implements IMessage {
    /**
     * Both are 4-byte ints written and read in the same order, so the payload is always 8 bytes.
     */
    private int entityId, ticks;

    public PacketShadowBurnSync() {}

    public PacketShadowBurnSync(int entityId, int ticks) {
        this.entityId = entityId;
        this.ticks = ticks;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        entityId = buf.readInt();
        ticks = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // writeInt returns the buffer, so the second write chains on the first.
        buf.writeInt(entityId).writeInt(ticks);
    }

    public static class Handler implements IMessageHandler<PacketShadowBurnSync, IMessage> {
        @Override
        public IMessage onMessage(PacketShadowBurnSync message, MessageContext ctx) {
            ShadowBurnClientFX.burn(message.entityId, message.ticks);
            return null;
        }
    }
}
