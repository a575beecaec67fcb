/*
 * Operator tool for NBT entries whose key starts with "Hex". The command sends the caller a
 * PacketHexMasterOpenGui with every online player's name and their count of such entries. answer
 * handles the client's follow-up: it checks permission again, then either lists a player's entries
 * in chat or removes them and sends a fresh list. hexData does the recursive walk for both.
 */
package com.example.examplemod.command;

import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketHexMasterOpenGui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

public class CommandHexMaster extends CommandBase {
    @Override
    public String func_71517_b() {
        return "hexmaster";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/hexmaster";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length > 0) throw new WrongUsageException(func_71518_a(sender));
        sendList(func_71521_c(sender));
    }

    private static void sendList(EntityPlayerMP to) {
        // The server's list of online players. The first index of names and counts follows this
        // list's order.
        List players = MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;
        // names and counts are parallel arrays: counts[i] belongs to names[i].
        String[] names = new String[players.size()];
        int[] counts = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            EntityPlayerMP p = (EntityPlayerMP) players.get(i);
            names[i] = p.func_70005_c_();
            // wipe is false here, so the walk only counts and changes nothing.
            counts[i] = hexData(p.getEntityData(), "", new ArrayList<String>(), false).size();
        }
        HexFracNet.CHANNEL.sendTo(new PacketHexMasterOpenGui(names, counts), to);
    }

    /**
     * Called with a player name and a wipe flag. It prints that player's Hex entries, or removes
     * them and resends the list.
     */
    public static void answer(EntityPlayerMP admin, String name, boolean wipe) {
        // Any client can send these messages, not only one that was shown the screen.
        if (!admin.func_70003_b(2, "hexmaster")) {
            admin.func_145747_a(new ChatComponentText("§cYou do not have permission to use this command."));
            return;
        }
        EntityPlayerMP target = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
        // A name that is not online is ignored without any message.
        if (target == null) return;
        // The same walk both collects and, when wipe is true, deletes, so the count reported is
        // the number of entries removed.
        List<String> entries = hexData(target.getEntityData(), "", new ArrayList<String>(), wipe);
        admin.func_145747_a(new ChatComponentText("§d[HexMaster] §f" + name + (wipe ? " §7wiped, " : " §7has ") + entries.size() + " hex entries."));
        // After a wipe, the admin is sent a freshly counted list.
        if (wipe) sendList(admin);
        else for (String e : entries) admin.func_145747_a(new ChatComponentText("§7  " + e));
    }

    /** The Hex... keys, also in nested compounds such as Forge's persisted tag; wipe removes them. */
    private static List<String> hexData(NBTTagCompound tag, String path, List<String> out, boolean wipe) {
        // The keys are copied first, so removing a key during a wipe does not change the set being
        // walked.
        for (Object k : new ArrayList<Object>(tag.func_150296_c())) {
            String key = (String) k;
            NBTBase value = tag.func_74781_a(key);
            // A key starting with "Hex" is listed and, on wipe, removed whole, even when its value
            // is a compound. The walk does not go inside it.
            if (key.startsWith("Hex")) {
                out.add(path + key + " = " + value);
                if (wipe) tag.func_82580_o(key);
            } else if (value instanceof NBTTagCompound) {
                // Nested keys are listed with dotted paths, for example "PlayerPersisted.HexFoo".
                hexData((NBTTagCompound) value, path + key + ".", out, wipe);
            }
        }
        return out;
    }
}
