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
    @Override
    public String func_71517_b() {
        return "hexhub";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/hexhub [set]";
    }

    /** Anyone may go to the hub; "set" changes the world and checks level 2 itself. */
    @Override
    public int func_82362_a() {
        return 0;
    }

    /** Level 0 alone still asks for operator rights in the game; this one is for every player. */
    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayerMP player = func_71521_c(sender);
        MapStorage storage = player.field_70170_p.field_72988_C;
        HubData hub = (HubData) storage.func_75742_a(HubData.class, "HexHub");
        if (args.length == 1 && "set".equalsIgnoreCase(args[0])) {
            if (!sender.func_70003_b(2, func_71517_b())) {
                sender.func_145747_a(new ChatComponentText("§cYou do not have permission to use this command."));
                return;
            }
            if (hub == null) storage.func_75745_a("HexHub", hub = new HubData("HexHub"));
            hub.pos = new double[] {player.field_70165_t, player.field_70163_u, player.field_70161_v};
            hub.func_76185_a();
            sender.func_145747_a(new ChatComponentText("§d[HexHub] §7Hub set here."));
        } else if (args.length > 0) {
            throw new WrongUsageException(func_71518_a(sender));
        } else if (hub == null) {
            sender.func_145747_a(new ChatComponentText("§d[HexHub] §cNo hub has been set."));
        } else {
            // Through the connection, so the client moves too instead of pulling the player back.
            player.field_71135_a.func_147364_a(hub.pos[0], hub.pos[1], hub.pos[2], player.field_70177_z, player.field_70125_A);
            sender.func_145747_a(new ChatComponentText("§d[HexHub] §7Teleported to the hub."));
        }
    }

    /** The hub point in the world's saved data; MapStorage loads it through this constructor. */
    public static class HubData extends WorldSavedData {
        double[] pos;

        public HubData(String name) {
            super(name);
        }

        @Override
        public void func_76184_a(NBTTagCompound tag) {
            pos = new double[] {tag.func_74769_h("X"), tag.func_74769_h("Y"), tag.func_74769_h("Z")};
        }

        @Override
        public void func_76187_b(NBTTagCompound tag) {
            tag.func_74780_a("X", pos[0]);
            tag.func_74780_a("Y", pos[1]);
            tag.func_74780_a("Z", pos[2]);
        }
    }
}
