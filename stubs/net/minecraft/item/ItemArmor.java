// Stand-in for Minecraft 1.7.10's ItemArmor (not Mojang's code): only its type is used here.
package net.minecraft.item;

public class ItemArmor extends Item {
}
