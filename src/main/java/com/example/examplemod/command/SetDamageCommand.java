package com.example.examplemod.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class SetDamageCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "setdamage";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/setdamage";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
    }
}
