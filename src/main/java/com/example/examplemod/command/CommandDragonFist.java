/*
 * Operator command for HexDragonFistAPI. "level <method> <n>" stores a skill level for one of the
 * API's method names. The other form launches the named method at the entity the player looks at
 * within RANGE, but only if that method's cooldown is over. Method names are resolved through
 * methodId, and that index picks the canonical name from METHODS.
 */
package com.example.examplemod.command;

import com.example.examplemod.api.HexDragonFistAPI;
import com.example.examplemod.api.HexScriptEntity;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class CommandDragonFist extends CommandBase {

    /**
     * Reach in blocks for the look-target search.
     */
    private static final double RANGE = 32.0D;
    /**
     * Damage used when no second argument is given.
     */
    private static final float DEFAULT_DAMAGE = 8.0F;

    @Override
    public String func_71517_b() {
        return "dragonfist";
    }

    @Override
    public List func_71514_a() {
        return Arrays.asList("dragon");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        // The level cap in the usage text comes from the API, so it follows any change there.
        return "/dragonfist <rush|loop|blast> [damage] | /dragonfist level <rush|loop|blast> <0-" + HexDragonFistAPI.MAX_LEVEL + ">";
    }

    /** Spawns a damaging entity and sets skill levels. */
    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayerMP player = func_71521_c(sender);
        // The level form needs exactly three words and a known method name. Any other shape falls
        // through to the launch form below.
        if (args.length == 3 && "level".equalsIgnoreCase(args[0]) && HexDragonFistAPI.methodId(args[1]) >= 0) {
            // The reply shows the level returned by setSkillLevel, not the typed number. The
            // parsed value is cut to an int, so "2.9" is passed as 2.
            int level = HexDragonFistAPI.setSkillLevel(player, args[1], parse(args[2], sender).intValue());
            reply(player, "§f" + args[1].toLowerCase() + " §7level set to §f" + level + "§7.");
            return;
        }
        // With no arguments, methodId is given null, and the check below turns a negative result
        // into the usage error.
        int m = HexDragonFistAPI.methodId(args.length > 0 ? args[0] : null);
        if (m < 0 || args.length > 2) throw new WrongUsageException(func_71518_a(sender));
        // The METHODS entry is used, not the typed word, so the cooldown lookup and the spawn get
        // the API's own spelling whatever case was typed.
        String method = HexDragonFistAPI.METHODS[m];
        float damage = args.length > 1 ? parse(args[1], sender).floatValue() : DEFAULT_DAMAGE;

        int left = HexDragonFistAPI.getCooldownLeft(player, method);
        if (left > 0) {
            // Ticks are rounded up to whole seconds: 21 ticks left gives (21+19)/20 = 2s, and 20
            // ticks gives 1s.
            reply(player, "§f" + method + " §cCooldown: §f" + (left + 19) / 20 + "s");
            return;
        }
        // The cooldown is checked before the target search, so a player on cooldown gets that
        // message even with nothing in sight.
        EntityLivingBase target = HexScriptEntity.lookTarget(player, RANGE);
        if (target == null) {
            reply(player, "§cNo target in sight.");
            return;
        }
        HexDragonFistAPI.spawn(player, target, method, damage, 1.0F, false);
        reply(player, "§f" + method + " §7launched at §f" + target.getClass().getSimpleName() + "§7.");
    }

    /**
     * Returns a Double so that both the int level and the float damage can be taken from one
     * parse. Bad text becomes the usage error.
     */
    private Double parse(String s, ICommandSender sender) {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            throw new WrongUsageException(func_71518_a(sender));
        }
    }

    private static void reply(EntityPlayerMP player, String text) {
        player.func_145747_a(new ChatComponentText("§7[Dragon Fist] " + text));
    }
}
