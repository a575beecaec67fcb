/*
 * Client-only: registers the given item through RenderCursedBlade.register, using a
 * RenderCursedBlade built from this katana's own set of four fixed constructor arguments.
 */
package com.example.examplemod.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.Item;

@SideOnly(Side.CLIENT)
public class RenderSpiralGuardKatana {
    public static void register(Item item) {
        RenderCursedBlade.register(item, new RenderCursedBlade(22.0F, 1.2F, 2.6F, 0xB8FFF0));
    }
}
