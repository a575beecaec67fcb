/*
 * Carries one boolean from client to server to pick between a single and a multi weapon-haki
 * slash. Serialization is a single boolean; the server handler forwards to
 * WeaponHakiSlashController.tryMultiSlash or trySlash. Any cooldown or requirement checks happen
 * in the controller.
 */
package com.example.examplemod.network;

import com.example.examplemod.server.WeaponHakiSlashController;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Client asks the server to perform a weapon-haki slash.
 *   false = single slash
 *   true  = multi-slash
 */
public class PacketWeaponHakiSlash implements IMessage {

    private boolean multiSlash;

    public PacketWeaponHakiSlash() {}

    public PacketWeaponHakiSlash(boolean multiSlash) {
        this.multiSlash = multiSlash;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // An empty buffer or a null one reads as false, so a malformed packet falls back to a
        // single slash instead of throwing.
        this.multiSlash = buf != null && buf.readableBytes() > 0 && buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // With a null buffer nothing is written, and the reader then takes that as false.
        if (buf != null) {
            buf.writeBoolean(this.multiSlash);
        }
    }

    public boolean isMultiSlash() {
        return this.multiSlash;
    }

    public static class Handler implements IMessageHandler<PacketWeaponHakiSlash, IMessage> {
        @Override
        public IMessage onMessage(PacketWeaponHakiSlash message, MessageContext ctx) {
            // Returns early before the server handler is touched, so a packet without a server
            // context does nothing.
            if (ctx == null || ctx.getServerHandler() == null) {
                return null;
            }

            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            if (player == null) {
                return null;
            }

            // A null message also takes the trySlash branch.
            if (message != null && message.isMultiSlash()) {
                WeaponHakiSlashController.tryMultiSlash(player);
            } else {
                WeaponHakiSlashController.trySlash(player);
            }
            return null;
        }
    }
}
