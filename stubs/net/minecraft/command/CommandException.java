// Stand-in for Minecraft 1.7.10's command error (not Mojang's code): the message is shown in red.
package net.minecraft.command;

public class CommandException extends RuntimeException {
    public CommandException(String message, Object... args) {
        super(String.format(message, args));
    }
}
