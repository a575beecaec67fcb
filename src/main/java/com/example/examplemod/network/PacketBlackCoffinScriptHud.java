/*
 * Carries a text line and a tick count from server to client. BlackCoffinChargeHud.showScriptLine
 * shows them.
 */
package com.example.examplemod.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class PacketBlackCoffinScriptHud implements IMessage {
    private String text;
    private int ticks;

    public PacketBlackCoffinScriptHud() {}

    public PacketBlackCoffinScriptHud(String text, int ticks) {
        this.text = text;
        this.ticks = ticks;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        ticks = buf.readInt();
        // The length is read as a signed short, so the UTF-8 form must stay under 32768 bytes to
        // read back as a valid array size.
        byte[] b = new byte[buf.readShort()];
        buf.readBytes(b);
        text = new String(b, StandardCharsets.UTF_8);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        // The layout is an int for ticks, a short byte length, then the UTF-8 bytes; e.g. "Seal"
        // gives 4 + 2 + 4 = 10 bytes. The text must not be null here.
        buf.writeInt(ticks).writeShort(b.length).writeBytes(b);
    }

    public static class Handler implements IMessageHandler<PacketBlackCoffinScriptHud, IMessage> {
        @Override
        public IMessage onMessage(PacketBlackCoffinScriptHud message, MessageContext ctx) {
            com.example.examplemod.client.hud.BlackCoffinChargeHud.showScriptLine(message.text, message.ticks);
            return null;
        }
    }
}
