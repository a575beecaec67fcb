/*
 * Registers a haki sword named "cursed_blade" that shows 180 damage, with its own texture and
 * tooltip line.
 */
package com.example.examplemod.item;

public class ItemCursedBlade extends ItemHakiSword {
    public ItemCursedBlade() {
        super("cursed_blade", 180, "weapons/cursed_blade_inventory",
                "<shadow><grad #2B0033 #8A1CFF #FF245F scroll=0.18>A cursed blade that reaches past its edge.</grad></shadow>");
    }
}
