/*
 * Operator command for gem sockets on the held item. add moves one gem from a numbered inventory
 * slot into a socket, remove takes the last socketed gem back into the inventory, list prints each
 * socketed gem, and station opens the socket station screen.
 */
package com.example.examplemod.command;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.api.HexSocketAPI;
import com.example.examplemod.item.ItemGemIcons;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;

public class HexSocketCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "hexsocket";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/hexsocket <add <inventorySlot>|remove|list|station>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayerMP player = func_71521_c(sender);
        ItemStack[] inv = player.field_71071_by.field_70462_a;
        ItemStack held = player.func_70694_bm();
        String action = args.length > 0 ? args[0] : "";
        // The station screen's handler is registered, and this is what opens it.
        if (action.equals("station")) {
            // GUI id 0 opens at the player's block position, with the coordinates cut to integers.
            player.openGui(ExampleMod.INSTANCE, 0, player.field_70170_p, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
            return;
        }
        int slot = -1;
        try {
            // Only add reads a slot; a missing or non-numeric slot leaves -1, which the next check
            // rejects.
            if (action.equals("add") && args.length > 1) slot = Integer.parseInt(args[1]);
        } catch (NumberFormatException ignored) {
        }
        // list and remove need no slot. Any other word, including none, needs a slot inside the
        // main inventory, such as 0 to 35 for 36 slots.
        if (!action.equals("list") && !action.equals("remove") && (slot < 0 || slot >= inv.length)) {
            throw new WrongUsageException(func_71518_a(sender));
        }
        // The count is taken before any change, so the messages below can show the new count and
        // tell whether a removal worked.
        int filled = HexSocketAPI.getSocketsFilled(held);
        ItemStack gem = slot >= 0 ? inv[slot] : null;
        if (held == null) {
            say(player, "§cHold the item first.");
        } else if (slot >= 0) {
            if (!HexSocketAPI.addGem(held, gem)) {
                say(player, "§cNeeds a gem in slot " + slot + ", no gem in hand and a free socket.");
            } else {
                // After a successful add, one gem is taken from that slot's stack, and an emptied
                // slot is cleared.
                if (--gem.field_77994_a <= 0) inv[slot] = null;
                say(player, "§7Socketed " + gem.func_82833_r() + " §7(" + (filled + 1) + "/" + HexSocketAPI.MAX_SOCKETS + ").");
            }
        } else if (action.equals("remove")) {
            gem = HexSocketAPI.removeLastGem(held);
            // With no room in the inventory the gem goes back into its socket rather than being lost.
            if (gem != null && !player.field_71071_by.func_70441_a(gem)) HexSocketAPI.addGem(held, gem);
            // Success is judged by the socket count: if the gem went back into its socket the
            // count is unchanged, which is reported as a full inventory.
            say(player, gem == null ? "§cNothing is socketed." : filled > HexSocketAPI.getSocketsFilled(held)
                    ? "§7Took out " + gem.func_82833_r() + "§7." : "§cYour inventory is full.");
        } else {
            say(player, "§7" + held.func_82833_r() + "§7: " + filled + "/" + HexSocketAPI.MAX_SOCKETS + " sockets filled.");
            // Gems are listed from index 0 up to the count read earlier and numbered from 1.
            for (int i = 0; i < filled; i++) {
                gem = HexSocketAPI.getGemAt(held, i);
                say(player, "§7" + (i + 1) + ". " + gem.func_82833_r() + " " + ItemGemIcons.rolledInfo(gem));
            }
        }
    }

    private static void say(EntityPlayerMP player, String text) {
        player.func_145747_a(new ChatComponentText("§d[HexSocket] " + text));
    }
}
