package com.example.examplemod.item;

import net.minecraft.item.Item;

/**
 * Exists only to give the hex creative tab its icon, so it sits in no tab itself.
 */
public class ItemTabIcon extends Item {

    public ItemTabIcon() {
        this.func_77655_b("hex_tab_icon");
        this.func_111206_d("hexcolortext:hex_tab_icon");
    }
}
