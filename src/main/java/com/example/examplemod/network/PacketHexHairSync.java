package com.example.examplemod.network;

import com.example.examplemod.command.CommandDBCBody;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;

/**
 * Tells every client one player's hair colour (-1: none). Players are named, not numbered, so each
 * client finds the player in its own world.
 */
public class PacketHexHairSync implements IMessage {
    public static final String KEY = "HexHairColor";
    private String name;
    private int color;

    public PacketHexHairSync() {}

    public PacketHexHairSync(String name, int color) {
        this.name = name;
        this.color = color;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        name = readName(buf);
        color = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        writeName(buf, name);
        buf.writeInt(color);
    }

    /** Both sides keep the colour in the same place, so client code reads it where the server wrote it. */
    public static void store(EntityPlayer p, int color) {
        NBTTagCompound d = CommandDBCBody.persisted(p);
        if (color < 0) d.func_82580_o(KEY);
        else d.func_74768_a(KEY, color);
    }

    /** The one way a colour is set (command and scissors screen): store, tell every client, report. */
    public static void apply(ICommandSender to, EntityPlayerMP p, int color) {
        store(p, color);
        HexFracNet.CHANNEL.sendToAll(new PacketHexHairSync(p.func_70005_c_(), color));
        to.func_145747_a(new ChatComponentText("§7[Hair] §f" + p.func_70005_c_() + "§7: "
                + (color < 0 ? "colour reset." : "colour set to §f" + String.format("#%06X", color) + "§7.")));
    }

    static void writeName(ByteBuf buf, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        buf.writeShort(b.length);
        buf.writeBytes(b);
    }

    static String readName(ByteBuf buf) {
        byte[] b = new byte[buf.readShort()];
        buf.readBytes(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    public static class Handler implements IMessageHandler<PacketHexHairSync, IMessage> {
        @Override
        public IMessage onMessage(PacketHexHairSync message, MessageContext ctx) {
            EntityPlayer p = Minecraft.func_71410_x().field_71441_e.func_72924_a(message.name);
            if (p != null) store(p, message.color);
            return null;
        }
    }
}
