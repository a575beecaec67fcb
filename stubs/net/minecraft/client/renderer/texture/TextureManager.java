// Stand-in for Minecraft 1.7.10's TextureManager (not Mojang's code): it remembers the last bound
// texture and hands out named icons; nothing is loaded.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureManager implements IIconRegister {
    public ResourceLocation bound;

    public void func_110577_a(ResourceLocation texture) { bound = texture; }

    public IIcon func_94245_a(final String name) {
        return new IIcon() {
            public String func_94215_i() { return name; }
        };
    }
}
