/*
 * Client-only: hands the given item to RenderCursedBlade.register, together with a
 * RenderCursedBlade built from this blade's own four fixed arguments.
 */
package com.example.examplemod.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.Item;

@SideOnly(Side.CLIENT)
public class RenderPhoenixNodachi {
    public static void register(Item item) {
        RenderCursedBlade.register(item, new RenderCursedBlade(24.0F, 1.4F, 1.6F, 0xFF7A1F));
    }
}
