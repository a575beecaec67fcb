/*
 * Carries one player's tail state from server to clients by name, reusing PacketHexHairSync's
 * length-prefixed name encoding, then a boolean and an int. Each client looks the name up in its
 * own world and, if that player is loaded there, writes the values into the same persisted
 * compound the server uses.
 */
package com.example.examplemod.network;

import com.example.examplemod.command.CommandDBCBody;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Tells every client whether one player's tail shows and its colour (-1: none), named as in
 * PacketHexHairSync.
 */
public class PacketHexTailSync implements IMessage {
    /**
     * KEY holds the on/off flag and COLOR the colour, both inside the compound
     * CommandDBCBody.persisted returns.
     */
    public static final String KEY = "HexTail", COLOR = "HexTailColor";
    private String name;
    private boolean on;
    private int color;

    public PacketHexTailSync() {}

    public PacketHexTailSync(String name, boolean on, int color) {
        this.name = name;
        this.on = on;
        this.color = color;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        name = PacketHexHairSync.readName(buf);
        on = buf.readBoolean();
        color = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        PacketHexHairSync.writeName(buf, name);
        buf.writeBoolean(on);
        buf.writeInt(color);
    }

    public static void store(EntityPlayer p, boolean on, int color) {
        NBTTagCompound d = CommandDBCBody.persisted(p);
        d.func_74757_a(KEY, on);
        // The flag is always written, but a negative colour leaves any stored colour in place, so
        // (true, -1) switches the tail on while keeping its old colour.
        if (color >= 0) d.func_74768_a(COLOR, color);
    }

    public static class Handler implements IMessageHandler<PacketHexTailSync, IMessage> {
        @Override
        public IMessage onMessage(PacketHexTailSync message, MessageContext ctx) {
            EntityPlayer p = Minecraft.func_71410_x().field_71441_e.func_72924_a(message.name);
            if (p != null) store(p, message.on, message.color);
            return null;
        }
    }
}
