/*
 * Carries a Black Coffin charge from client to server as one float. The handler casts with that
 * charge through HexBlackCoffinScriptAPI for the player whose connection sent it.
 */
package com.example.examplemod.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class PacketBlackCoffinCastRequest implements IMessage {
    private float charge;

    /**
     * The network layer builds the message with this empty constructor before fromBytes fills in
     * the charge.
     */
    public PacketBlackCoffinCastRequest() {}

    public PacketBlackCoffinCastRequest(float charge) {
        this.charge = charge;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        charge = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeFloat(charge);
    }

    public static class Handler implements IMessageHandler<PacketBlackCoffinCastRequest, IMessage> {
        @Override
        public IMessage onMessage(PacketBlackCoffinCastRequest message, MessageContext ctx) {
            // The player is taken from the receiving server handler, so the cast acts on the
            // sender, not on any player named in the message.
            com.example.examplemod.api.HexBlackCoffinScriptAPI.keyCast(ctx.getServerHandler().field_147369_b, message.charge);
            return null;
        }
    }
}
