// Stand-in for Minecraft 1.7.10's ItemPotion (not Mojang's code): only its type is used here.
package net.minecraft.item;

public class ItemPotion extends Item {
}
