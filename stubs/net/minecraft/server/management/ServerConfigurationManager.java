// Stand-in for Minecraft 1.7.10's player list (not Mojang's code).
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class ServerConfigurationManager {
    public final List field_72404_b = new ArrayList();

    public EntityPlayerMP func_152612_a(String name) {
        for (Object p : field_72404_b) {
            if (((EntityPlayerMP) p).func_70005_c_().equalsIgnoreCase(name)) return (EntityPlayerMP) p;
        }
        return null;
    }
}
