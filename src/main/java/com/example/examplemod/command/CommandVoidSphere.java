package com.example.examplemod.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class CommandVoidSphere extends CommandBase {
    @Override
    public String func_71517_b() {
        return "voidsphere";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/voidsphere";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
    }
}
