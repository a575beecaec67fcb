package com.example.examplemod.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.WorldSavedData;
import net.minecraft.world.storage.MapStorage;

public class CommandHexHub extends CommandBase {
    private static final String DATA_NAME = "HexHub";

    @Override
    public String func_71517_b() {
        return "hexhub";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/hexhub [set]";
    }

    /** Anyone may go to the hub; only "set" changes the world and asks for level 2 below. */
    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayerMP player = func_71521_c(sender);
        MapStorage storage = player.field_70170_p.field_72988_C;
        HubData hub = (HubData) storage.func_75742_a(HubData.class, DATA_NAME);
        if (args.length == 1 && "set".equalsIgnoreCase(args[0])) {
            if (!sender.func_70003_b(2, func_71517_b())) {
                sender.func_145747_a(new ChatComponentText("§cYou do not have permission to use this command."));
                return;
            }
            if (hub == null) storage.func_75745_a(DATA_NAME, hub = new HubData(DATA_NAME));
            hub.x = player.field_70165_t;
            hub.y = player.field_70163_u;
            hub.z = player.field_70161_v;
            hub.yaw = player.field_70177_z;
            hub.pitch = player.field_70125_A;
            hub.func_76185_a();
            sender.func_145747_a(new ChatComponentText("§d[HexHub] §7Hub set at §f" + hub + "§7."));
            return;
        }
        if (args.length > 0) throw new WrongUsageException(func_71518_a(sender));
        if (hub == null) {
            sender.func_145747_a(new ChatComponentText("§d[HexHub] §cNo hub has been set."));
            return;
        }
        // Through the connection, so the client is moved too and does not pull the player back.
        player.field_71135_a.func_147364_a(hub.x, hub.y, hub.z, hub.yaw, hub.pitch);
        sender.func_145747_a(new ChatComponentText("§d[HexHub] §7Teleported to the hub at §f" + hub + "§7."));
    }

    /** The hub point, kept in the world's saved data. MapStorage builds it by this constructor on load. */
    public static class HubData extends WorldSavedData {
        double x, y, z;
        float yaw, pitch;

        public HubData(String name) {
            super(name);
        }

        @Override
        public void func_76184_a(NBTTagCompound tag) {
            x = tag.func_74769_h("X");
            y = tag.func_74769_h("Y");
            z = tag.func_74769_h("Z");
            yaw = tag.func_74760_g("Yaw");
            pitch = tag.func_74760_g("Pitch");
        }

        @Override
        public void func_76187_b(NBTTagCompound tag) {
            tag.func_74780_a("X", x);
            tag.func_74780_a("Y", y);
            tag.func_74780_a("Z", z);
            tag.func_74776_a("Yaw", yaw);
            tag.func_74776_a("Pitch", pitch);
        }

        @Override
        public String toString() {
            return String.format("%.1f %.1f %.1f", x, y, z);
        }
    }
}
