// Stand-in for Minecraft 1.7.10's usage error (not Mojang's code): shown as "Usage: ...".
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... args) {
        super("Usage: " + message, args);
    }
}
