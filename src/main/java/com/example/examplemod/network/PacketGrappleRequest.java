package com.example.examplemod.network;

import com.example.examplemod.api.HexGrappleAPI;
import com.example.examplemod.api.HexScriptEntity;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

/**
 * Client chord → server: 0 grab, 1 release = throw (along the sent look if any), 2 slam. The
 * client only reports keys; the server picks the target and checks the cooldowns.
 */
public class PacketGrappleRequest implements IMessage {
    private byte action;
    private double lx, ly, lz;

    public PacketGrappleRequest() {}

    public PacketGrappleRequest(byte action) {
        this.action = action;
    }

    public PacketGrappleRequest(byte action, double lx, double ly, double lz) {
        this(action);
        this.lx = lx;
        this.ly = ly;
        this.lz = lz;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        action = buf.readByte();
        lx = buf.readDouble();
        ly = buf.readDouble();
        lz = buf.readDouble();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(action);
        buf.writeDouble(lx);
        buf.writeDouble(ly);
        buf.writeDouble(lz);
    }

    public static class Handler implements IMessageHandler<PacketGrappleRequest, IMessage> {
        @Override
        public IMessage onMessage(PacketGrappleRequest m, MessageContext ctx) {
            EntityPlayerMP p = ctx.getServerHandler().field_147369_b;
            if (p == null || p.field_70128_L) return null;
            if (m.action == 0) {
                EntityLivingBase t = HexScriptEntity.lookTarget(p, 4.5D);
                String msg = t == null ? "§cNothing in reach to grab."
                        : HexGrappleAPI.start(p, t, 100, 1.0D) ? "§bGrabbed. §7Release to throw, then press again to slam."
                        : "§cGrapple is still recovering.";
                p.func_145747_a(new ChatComponentText("§7[Grapple] " + msg));
            } else if (m.action == 1) {
                // A zero look (none sent) throws along the player's own look; after a failed grab
                // there is nothing to throw.
                HexGrappleAPI.throwCurrent(p, m.lx, m.ly, m.lz);
            } else if (m.action == 2) {
                HexGrappleAPI.slam(p);
            }
            return null;
        }
    }
}
