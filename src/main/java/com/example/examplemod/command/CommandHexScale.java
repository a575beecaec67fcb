/*
 * Operator command that stores a size factor from 0.1 to 10 as the float HexScale in a player's
 * entity data, and resizes the player's hitbox at once through Entity's protected setSize, reached
 * by reflection. number is the shared parser that the other commands here use for their numeric
 * words.
 */
package com.example.examplemod.command;

import java.lang.reflect.Method;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class CommandHexScale extends CommandBase {
    @Override
    public String func_71517_b() {
        return "hexscale";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/hexscale <factor 0.1-10> [player]";
    }

    @Override
    public int func_82362_a() { return 2; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        double f = args.length > 0 ? number(args[0]) : Double.NaN;
        // NaN from number() and values outside 0.1..10 both fail this negated range test.
        if (args.length > 2 || !(f >= 0.1D && f <= 10.0D)) throw new WrongUsageException(func_71518_a(sender));
        EntityPlayerMP p = args.length > 1 ? func_82359_c(sender, args[1]) : func_71521_c(sender);
        // The factor is written before the resize, so it stays stored even if the reflection call
        // below throws.
        p.getEntityData().func_74776_a("HexScale", (float) f);
        try {
            // setSize is protected in Entity; the SRG name is the one the game has at run time.
            Method setSize = Entity.class.getDeclaredMethod("func_70105_a", float.class, float.class);
            setSize.setAccessible(true);
            // The new box is 0.6 by 1.8 times the factor: a factor of 2 gives 1.2 by 3.6.
            setSize.invoke(p, 0.6F * (float) f, 1.8F * (float) f);
        } catch (Exception e) {
            // Any reflection failure becomes an unchecked exception, not a usage message.
            throw new RuntimeException(e);
        }
        // Width and height are read back from the entity after the call, so the message shows the
        // box that was actually set.
        sender.func_145747_a(new ChatComponentText("§7[Scale] §f" + p.func_70005_c_() + "§7: x§e" + (float) f
                + " §7box §f" + p.field_70130_N + " §7x §f" + p.field_70131_O));
    }

    /** NaN for text that is no number, so one range test turns both away. */
    static double number(String s) {
        // Accepts anything Double.parseDouble does, such as "1e1" or "Infinity". The callers'
        // range tests decide what is allowed.
        try { return Double.parseDouble(s); } catch (NumberFormatException e) { return Double.NaN; }
    }
}
