/*
 * Carries two ints from server to client, remaining ticks then full length, and hands them
 * unchanged to the grapple cooldown overlay that draws the HUD bar.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.hud.GrappleCooldownOverlay;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * Server → client: the grapple cooldown just started (ticks left, full length) for the HUD bar.
 */
public class PacketGrappleHudSync implements IMessage {
    /**
     * fromBytes reads these in the same order toBytes writes them, so the payload is always 8
     * bytes and both methods must change together.
     */
    private int rem, max;

    /**
     * The network layer builds an empty message with this and then fills it through fromBytes.
     */
    public PacketGrappleHudSync() {}

    public PacketGrappleHudSync(int rem, int max) {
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
        buf.writeInt(rem);
        buf.writeInt(max);
    }

    public static class Handler implements IMessageHandler<PacketGrappleHudSync, IMessage> {
        @Override
        public IMessage onMessage(PacketGrappleHudSync message, MessageContext ctx) {
            GrappleCooldownOverlay.syncCooldown(message.rem, message.max);
            return null;
        }
    }
}
