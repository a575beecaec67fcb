/*
 * Operator command that pulls entities toward the point the sender is looking at, using
 * HexOrbEffectsAPI.scriptVoidPull, and reports the count that call returns.
 */
package com.example.examplemod.command;

import com.example.examplemod.api.HexOrbEffectsAPI;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.Vec3;

public class CommandVoidSphere extends CommandBase {
    @Override
    public String func_71517_b() {
        return "voidsphere";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/voidsphere [radius] [force]";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayerMP p = func_71521_c(sender);
        float radius, force;
        try {
            radius = args.length > 0 ? Float.parseFloat(args[0]) : 6.0F;
            // The radius defaults to 6 and the force to 1.2; a word that is not a number is a
            // usage error.
            force = args.length > 1 ? Float.parseFloat(args[1]) : 1.2F;
        } catch (NumberFormatException e) {
            throw new WrongUsageException(func_71518_a(sender));
        }
        // Only the radius is range-checked, and it must be above zero; the force may be any
        // number.
        if (args.length > 2 || radius <= 0.0F) throw new WrongUsageException(func_71518_a(sender));
        // The pull centre is the look point within 32 blocks.
        Vec3 at = HexOrbEffectsAPI.lookPoint(p, 32.0D);
        int n = HexOrbEffectsAPI.scriptVoidPull(p, at.field_72450_a, at.field_72448_b, at.field_72449_c, radius, force, 0.0F);
        p.func_145747_a(new ChatComponentText(String.format("§5[Void Sphere] §7Pulled §f%d §7toward (%.1f, %.1f, %.1f).", n, at.field_72450_a, at.field_72448_b, at.field_72449_c)));
    }
}
