// Stand-in for Minecraft 1.7.10's TextureMap (not Mojang's code): an atlas (type 0 blocks, 1 items); nothing is loaded.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IIconRegister {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
    private final int type;

    public TextureMap(int type, String basePath) {
        this.type = type;
    }

    public int func_130086_a() { return type; }

    public IIcon func_94245_a(String name) { return new TextureManager().func_94245_a(name); }
}
