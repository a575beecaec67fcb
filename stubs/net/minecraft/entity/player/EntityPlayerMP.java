// Stand-in for Minecraft 1.7.10's server player (not Mojang's code): chat goes to the client
// player, and its op level decides which commands it may run.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
    /** Single player with cheats: the host's player is an operator (level 4); tests may lower it. */
    public int opLevel = 4;

    public EntityPlayerMP(World world, String name) {
        super(world, name);
    }

    public void func_71033_a(WorldSettings.GameType type) { type.func_77147_a(field_71075_bZ); }

    /** As in the game: tell, help and me are for everyone; the rest only for operators (level above 0) of that level. */
    public boolean func_70003_b(int level, String command) {
        return command.equals("tell") || command.equals("help") || command.equals("me") || opLevel > 0 && opLevel >= level;
    }

    public void func_145747_a(IChatComponent message) {
        super.func_145747_a(message);
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.field_71439_g != null) mc.field_71439_g.func_145747_a(message);
    }
}
