package com.example.examplemod.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * Client to server: the key the player charges Black Coffin with went down. Sent at each press,
 * so the server knows a cast that follows comes from the key.
 */
public class PacketBlackCoffinKeybindSync implements IMessage {
    private int keyCode;

    public PacketBlackCoffinKeybindSync() {}

    public PacketBlackCoffinKeybindSync(int keyCode) {
        this.keyCode = keyCode;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        keyCode = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(keyCode);
    }

    public static class Handler implements IMessageHandler<PacketBlackCoffinKeybindSync, IMessage> {
        @Override
        public IMessage onMessage(PacketBlackCoffinKeybindSync message, MessageContext ctx) {
            // An unbound key (code 0) cannot be held, so it starts no charge.
            if (message.keyCode > 0) com.example.examplemod.api.HexBlackCoffinScriptAPI.startCharge(ctx.getServerHandler().field_147369_b);
            return null;
        }
    }
}
