package com.example.examplemod.item;

/**
 * The legacy tab's icon; the same kind of item as the hex tab's, under its own name and texture.
 */
public class ItemLegacyUselessTabIcon extends ItemTabIcon {

    public ItemLegacyUselessTabIcon() {
        this.func_77655_b("useless_legacy_tab_icon");
        this.func_111206_d("hexcolortext:useless_legacy_tab_icon");
    }
}
