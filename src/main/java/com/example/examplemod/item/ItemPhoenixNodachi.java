/*
 * Registers a haki sword named "phoenix_nodachi" that shows 220 damage, with its own texture and
 * tooltip line.
 */
package com.example.examplemod.item;

public class ItemPhoenixNodachi extends ItemHakiSword {
    public ItemPhoenixNodachi() {
        super("phoenix_nodachi", 220, "weapons/phoenix_nodachi_inventory",
                "<shadow><grad #FF5A1F #FFD36B #FFFFFF scroll=0.18>Long nodachi wreathed in phoenix flame.</grad></shadow>");
    }
}
