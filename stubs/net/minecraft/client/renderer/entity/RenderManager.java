// Stand-in for Minecraft 1.7.10's RenderManager (not Mojang's code): the renderer of each entity
// class, found through its superclasses.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class RenderManager {
    public static final RenderManager field_78727_a = new RenderManager();
    public final Map field_78729_o = new HashMap();

    public Render func_78715_a(Class type) {
        Render r = (Render) field_78729_o.get(type);
        return r == null && type != Entity.class ? func_78715_a(type.getSuperclass()) : r;
    }
}
