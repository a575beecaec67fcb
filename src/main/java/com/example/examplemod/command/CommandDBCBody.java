package com.example.examplemod.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;

/** jrmcBdy in PlayerPersisted is where WeaponHakiEventHandler looks first, so a coated hit lowers what is set here. */
public class CommandDBCBody extends CommandBase {
    private static final String PERSISTED = "PlayerPersisted", BODY = "jrmcBdy";

    @Override
    public String func_71517_b() {
        return "dbcbody";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/dbcbody [get|set <n>] [player]";
    }

    @Override
    public int func_82362_a() { return 2; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        boolean set = args.length > 0 && "set".equalsIgnoreCase(args[0]);
        int at = set ? 2 : 1;
        double value = !set ? 0 : args.length > 1 ? CommandHexScale.number(args[1]) : Double.NaN;
        // The handler keeps the value within 0..2147000000; a set value stays in the same range.
        if (args.length > at + 1 || !(value >= 0 && value <= 2147000000D)
                || args.length > 0 && !set && !"get".equalsIgnoreCase(args[0])) {
            throw new WrongUsageException(func_71518_a(sender));
        }
        EntityPlayerMP p = args.length > at ? func_82359_c(sender, args[at]) : func_71521_c(sender);
        if (set) persisted(p).func_74776_a(BODY, (float) value);
        float body = body(p);
        sender.func_145747_a(new ChatComponentText("§7[Body] §f" + p.func_70005_c_() + "§7: "
                + (body < 0 ? "§8none" : "§e" + body)));
    }

    /** Made and put on the entity when missing, so that what is written into it is kept. */
    public static NBTTagCompound persisted(Entity e) {
        NBTTagCompound root = e.getEntityData();
        if (!root.func_150297_b(PERSISTED, 10)) root.func_74782_a(PERSISTED, new NBTTagCompound());
        return root.func_74775_l(PERSISTED);
    }

    /** -1 for no body value; reads without creating, since mobs are scanned too. */
    static float body(Entity e) {
        NBTTagCompound root = e.getEntityData(), p = root.func_74775_l(PERSISTED);
        return p.func_150297_b(BODY, 99) ? p.func_74760_g(BODY) : root.func_150297_b(BODY, 99) ? root.func_74760_g(BODY) : -1;
    }
}
