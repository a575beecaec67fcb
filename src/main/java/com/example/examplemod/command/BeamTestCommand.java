/*
 * Operator command that fires HexOrbEffectsAPI.solarBeam from the sending player with a reach of
 * 24 and an optional damage value, then reports in chat the hit count that call returns.
 */
package com.example.examplemod.command;

import com.example.examplemod.api.HexOrbEffectsAPI;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class BeamTestCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "beamtest";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/beamtest [damage]";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Resolving the player first means a non-player sender fails before any argument is read.
        EntityPlayerMP p = func_71521_c(sender);
        float damage;
        try {
            // With no argument the damage is 10. Text that is not a float becomes the usage error,
            // while any float, zero or negative included, is passed on as parsed.
            damage = args.length == 0 ? 10.0F : Float.parseFloat(args[0]);
        } catch (NumberFormatException e) {
            throw new WrongUsageException(func_71518_a(sender));
        }
        // This test runs after parsing, so "/beamtest 5 x" still ends in the usage error and fires
        // nothing.
        if (args.length > 1) throw new WrongUsageException(func_71518_a(sender));
        // The number of entities hit comes back from the API and is only shown, never checked.
        int hit = HexOrbEffectsAPI.solarBeam(p, 24.0D, damage);
        p.func_145747_a(new ChatComponentText("§6[Solar Beam] §7Hit §f" + hit + " §7for §c" + damage + " §7damage."));
    }
}
