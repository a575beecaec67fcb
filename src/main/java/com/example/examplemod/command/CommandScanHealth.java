/*
 * Command open to every player that lists the living entities near the sender with their current
 * and maximum health. It adds a body value from CommandDBCBody when the entity has one.
 */
package com.example.examplemod.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class CommandScanHealth extends CommandBase {
    @Override
    public String func_71517_b() {
        return "scanhealth";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/scanhealth [radius 1-64]";
    }

    @Override
    public int func_82362_a() { return 0; }

    /** Level 0 alone still asks for operator rights in the game; this one is for every player. */
    @Override
    public boolean func_71519_b(ICommandSender sender) { return true; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        double r = args.length > 0 ? CommandHexScale.number(args[0]) : 16.0D;
        // The range test is written negated so that a NaN result also fails; with no argument the
        // radius is 16.
        if (args.length > 1 || !(r >= 1.0D && r <= 64.0D)) throw new WrongUsageException(func_71518_a(sender));
        EntityPlayerMP p = func_71521_c(sender);
        // The search box is the sender's bounding box grown by r on each axis, which makes a cube,
        // so entities in its corners can be farther away than r.
        java.util.List near = p.field_70170_p.func_72872_a(EntityLivingBase.class, p.field_70121_D.func_72314_b(r, r, r));
        // The sender lies inside its own box and is dropped from the list.
        near.remove(p);
        sender.func_145747_a(new ChatComponentText("§7[Scan] §f" + near.size() + " §7living within §f" + (float) r + "§7:"));
        for (Object o : near) {
            EntityLivingBase e = (EntityLivingBase) o;
            float body = CommandDBCBody.body(e);
            // A negative body value means there is none, and the body clause is left out.
            sender.func_145747_a(new ChatComponentText(String.format("§7- §f%s §c%.1f§7/§c%.1f", e.func_70005_c_(), e.func_110143_aJ(), e.func_110138_aP()) + (body < 0 ? "" : " §7body §e" + body)));
        }
    }
}
