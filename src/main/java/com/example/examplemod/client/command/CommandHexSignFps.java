/*
 * Handles a client-side chat command that reads and changes the static settings of
 * FastSignRenderer: its enabled flag, render mode, maximum distance and per-frame cap. The
 * dispatch method trims and lower-cases the first argument and matches it against groups of
 * keywords. Each branch writes the renderer fields directly and replies through sender messages.
 * Numeric input is parsed by helpers that return null on failure, then clamped before it is
 * stored; sendStatus reads the same fields back for display.
 */
package com.example.examplemod.client.command;

import com.example.examplemod.client.render.FastSignRenderer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;

@SideOnly(Side.CLIENT)
public class CommandHexSignFps extends CommandBase {

    @Override public String func_71517_b()                 { return "hexsignfps"; }
    @Override public List<String> func_71514_a()           {
        List<String> aliases = new ArrayList<String>(); aliases.add("signfps"); return aliases;
    }
    @Override public String func_71518_a(ICommandSender s) {
        return "/hexsignfps <on|off|status|mode <cached|neartext|hide|vanilla>|distance <blocks>|cap <count>>";
    }

    @Override
    public int func_82362_a() { return 0; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // A null or empty argument list, or a first argument of "status" in any case, only reports
        // the current settings and changes nothing.
        if (args == null || args.length <= 0 || "status".equalsIgnoreCase(args[0])) {
            sendStatus(sender);
            return;
        }

        String action = args[0].trim().toLowerCase();
        if ("on".equals(action) || "enable".equals(action) || "enabled".equals(action)) {
            FastSignRenderer.enabled = true;
            sender.func_145747_a(new ChatComponentText("§b[HexSignFPS] §aEnabled."));
            sendStatus(sender);
            return;
        }

        if ("off".equals(action) || "disable".equals(action) || "disabled".equals(action)) {
            FastSignRenderer.enabled = false;
            sender.func_145747_a(new ChatComponentText("§b[HexSignFPS] §cDisabled. Vanilla sign rendering restored."));
            return;
        }

        // A bare mode keyword as the first argument both re-enables the renderer and hands the
        // keyword to setModeByName, so "/hexsignfps hide" acts like "on" plus "mode hide". The
        // confirmation reads modeName() back rather than echoing the keyword.
        if ("vanilla".equals(action) || "text".equals(action) || "neartext".equals(action)
                || "near".equals(action) || "cached".equals(action) || "cache".equals(action)
                || "model".equals(action) || "notext".equals(action) || "hide".equals(action)) {
            FastSignRenderer.enabled = true;
            FastSignRenderer.setModeByName(action);
            sender.func_145747_a(new ChatComponentText(
                    "§b[HexSignFPS] §7Mode set to §f" + FastSignRenderer.modeName() + "§7."));
            sendStatus(sender);
            return;
        }

        // Unlike the bare keywords above, this form leaves enabled untouched, so setting a mode
        // while disabled keeps rendering disabled. args[1] is passed on untrimmed and in its
        // original case.
        if ("mode".equals(action) || "render".equals(action)) {
            if (args.length < 2) {
                sender.func_145747_a(new ChatComponentText(
                        "§cUsage: /hexsignfps mode <cached|neartext|hide|vanilla>"));
                return;
            }
            FastSignRenderer.setModeByName(args[1]);
            sender.func_145747_a(new ChatComponentText(
                    "§b[HexSignFPS] §7Mode set to §f" + FastSignRenderer.modeName() + "§7."));
            sendStatus(sender);
            return;
        }

        if ("distance".equals(action) || "dist".equals(action) || "range".equals(action)) {
            if (args.length < 2) {
                sender.func_145747_a(new ChatComponentText("§cUsage: /hexsignfps distance <blocks>"));
                return;
            }
            Double value = parseDouble(args[1]);
            if (value == null) {
                sender.func_145747_a(new ChatComponentText("§c[HexSignFPS] Invalid distance: §f" + args[1]));
                return;
            }
            double dist = value.doubleValue();
            // Any negative distance is stored as -1, which the messages show as "unlimited", and
            // values above 128 are clamped. For example "-5" stores -1.0, "200" stores 128.0, and
            // "12.7" stores 12.7 but is shown as 12 because of the int cast.
            if (dist < 0.0D) dist = -1.0D;
            if (dist > 128.0D) dist = 128.0D;
            FastSignRenderer.maxDistance = dist;
            sender.func_145747_a(new ChatComponentText("§b[HexSignFPS] §7Sign render distance set to §f"
                    + (dist < 0.0D ? "unlimited" : ((int) dist) + " blocks") + "§7."));
            return;
        }

        if ("cap".equals(action) || "limit".equals(action)) {
            if (args.length < 2) {
                sender.func_145747_a(new ChatComponentText("§cUsage: /hexsignfps cap <count>"));
                return;
            }
            Integer value = parseInteger(args[1]);
            if (value == null) {
                sender.func_145747_a(new ChatComponentText("§c[HexSignFPS] Invalid cap: §f" + args[1]));
                return;
            }
            int cap = value.intValue();
            // Same normalisation as the distance: "-3" stores -1 ("unlimited"), "900" stores 512,
            // and "0" stays 0.
            if (cap < 0) cap = -1;
            if (cap > 512) cap = 512;
            FastSignRenderer.maxSignsPerFrame = cap;
            sender.func_145747_a(new ChatComponentText("§b[HexSignFPS] §7Per-frame sign cap set to §f"
                    + (cap < 0 ? "unlimited" : String.valueOf(cap)) + "§7."));
            return;
        }

        // Any unmatched first argument gets the full usage string appended to the error.
        sender.func_145747_a(new ChatComponentText("§c[HexSignFPS] Unknown option. §7" + func_71518_a(sender)));
    }

    /**
     * Sends two messages: the current values, with a negative distance or cap shown as "unlimited"
     * and the distance truncated to an int, then a line of example commands.
     */
    private static void sendStatus(ICommandSender sender) {
        sender.func_145747_a(new ChatComponentText(
                "§b[HexSignFPS] §7enabled=§f" + FastSignRenderer.enabled
                        + " §7mode=§f" + FastSignRenderer.modeName()
                        + " §7distance=§f" + (FastSignRenderer.maxDistance < 0.0D ? "unlimited" : String.valueOf((int) FastSignRenderer.maxDistance))
                        + " §7cap=§f" + (FastSignRenderer.maxSignsPerFrame < 0 ? "unlimited" : String.valueOf(FastSignRenderer.maxSignsPerFrame))));
        sender.func_145747_a(new ChatComponentText(
                "§7Examples: §f/hexsignfps mode cached §8| §f/hexsignfps mode hide §8| §f/hexsignfps vanilla"));
    }

    /**
     * Catching Throwable turns every parse failure, such as a null string, "12.5" or " 5", into
     * null, which the callers report as invalid input.
     */
    private static Integer parseInteger(String value) {
        try { return Integer.parseInt(value); }
        catch (Throwable ignored) { return null; }
    }

    /**
     * Double.parseDouble accepts surrounding whitespace and decimal or exponent forms such as
     * "1e2", which is then clamped to 100.
     */
    private static Double parseDouble(String value) {
        try { return Double.parseDouble(value); }
        catch (Throwable ignored) { return null; }
    }
}
