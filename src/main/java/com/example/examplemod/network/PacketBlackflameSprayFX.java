/*
 * Uses PacketSolarBeamFX's encoding of a start and an end point. Only the client handler differs:
 * it passes the decoded line to ShadowBurnClientFX.spray.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.fx.ShadowBurnClientFX;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.util.Vec3;

/** Server → nearby clients: a burn caster's spray at its target; a line, as the beam. */
public class PacketBlackflameSprayFX extends PacketSolarBeamFX {
    /**
     * The network layer needs this empty constructor before the inherited fromBytes fills in the
     * line.
     */
    public PacketBlackflameSprayFX() {}

    public PacketBlackflameSprayFX(Vec3 from, Vec3 to) {
        super(from, to);
    }

    public static class Handler implements IMessageHandler<PacketBlackflameSprayFX, IMessage> {
        @Override
        public IMessage onMessage(PacketBlackflameSprayFX message, MessageContext ctx) {
            ShadowBurnClientFX.spray(message.line);
            return null;
        }
    }
}
