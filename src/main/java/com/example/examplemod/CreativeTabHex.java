package com.example.examplemod;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * The icon item is set after construction, because the tab exists before any item is registered.
 */
public class CreativeTabHex extends CreativeTabs {

    private Item icon;

    public CreativeTabHex() {
        this("hexcolortext");
    }

    protected CreativeTabHex(String label) {
        super(label);
    }

    public void setIcon(Item item) {
        this.icon = item;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Item func_78016_d() {
        return icon;
    }
}
