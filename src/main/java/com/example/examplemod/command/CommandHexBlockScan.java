/*
 * Lists block types and their counts in a cube around the player, or counts one named block, for
 * any player. Its static helpers are also used by the replace command: radius and block turn words
 * into checked values or the usage error, name gives a block's registry name, and visit walks the
 * cube, counts the blocks and can set a new block in their place.
 */
package com.example.examplemod.command;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.ChatComponentText;

public class CommandHexBlockScan extends CommandBase {
    @Override
    public String func_71517_b() {
        return "hexblockscan";
    }

    @Override
    public List func_71514_a() { return Arrays.asList("hexblocks"); }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/hexblockscan <radius 0-32> [block]";
    }

    /**
     * Works together with the func_71519_b override below to open the command to everyone.
     */
    @Override
    public int func_82362_a() { return 0; }

    /** Level 0 alone still asks for operator rights in the game; this one is for every player. */
    @Override
    public boolean func_71519_b(ICommandSender sender) { return true; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        String usage = func_71518_a(sender);
        if (args.length < 1 || args.length > 2) throw new WrongUsageException(usage);
        int r = radius(args[0], usage);
        // With no block argument, from is null, so every block except air is counted. to is always
        // null here, so the scan never changes the world.
        Map<Block, Integer> counts = visit(func_71521_c(sender), r, args.length > 1 ? block(args[1], usage) : null, null);
        // An empty map, for example a radius of 0 with the player standing in air, prints " none".
        StringBuilder s = new StringBuilder("§7[Blocks] within §f" + r + "§7:" + (counts.isEmpty() ? " none" : ""));
        // Entries keep the order in which each block type was first met during the walk.
        counts.forEach((b, n) -> s.append(" §f").append(name(b)).append(" §7x§f").append(n));
        sender.func_145747_a(new ChatComponentText(s.toString()));
    }

    static int radius(String arg, String usage) {
        double r = CommandHexScale.number(arg);
        // The range test is negated, so the NaN that number() returns for text that is not a
        // number is rejected too.
        if (!(r >= 0.0D && r <= 32.0D)) throw new WrongUsageException(usage);
        // The cast cuts toward zero, so "2.7" gives a radius of 2.
        return (int) r;
    }

    static Block block(String name, String usage) {
        // A name with no matching block comes back null and becomes the usage error.
        Block b = Block.func_149684_b(name);
        if (b == null) throw new WrongUsageException(usage);
        return b;
    }

    static String name(Block b) { return Block.field_149771_c.func_148750_c(b); }

    /** Counts the non-air (or only `from`) blocks round the player, setting `to` in their place if given. */
    static Map<Block, Integer> visit(EntityPlayerMP p, int r, Block from, Block to) {
        // A LinkedHashMap keeps the first-seen order for the chat list.
        Map<Block, Integer> counts = new LinkedHashMap<Block, Integer>();
        // Flooring keeps negative coordinates right: x = -0.5 gives block -1, where a plain cast
        // would give 0.
        int px = (int) Math.floor(p.field_70165_t), py = (int) Math.floor(p.field_70163_u), pz = (int) Math.floor(p.field_70161_v);
        for (int x = px - r; x <= px + r; x++) {
            // Only y is clipped to 0..255. At radius 32 the walk still covers up to 65 x 65 x 65 =
            // 274625 positions.
            for (int y = Math.max(0, py - r); y <= Math.min(255, py + r); y++) {
                for (int z = pz - r; z <= pz + r; z++) {
                    Block b = p.field_70170_p.func_147439_a(x, y, z);
                    // When from is null, air is skipped and everything else counts. When from is
                    // given, only blocks equal to it count.
                    if (from == null ? b == Blocks.field_150350_a : b != from) continue;
                    counts.merge(b, 1, Integer::sum);
                    // The block is counted before it is set, so the count is of the old block, and
                    // to is written only over a matched from block.
                    if (to != null) p.field_70170_p.func_147449_b(x, y, z, to);
                }
            }
        }
        return counts;
    }
}
