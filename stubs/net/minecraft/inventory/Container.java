// Stand-in for Minecraft 1.7.10's Container (not Mojang's code). Client and server share item
// stacks here, so sending changes has nothing to do.
package net.minecraft.inventory;

public class Container {
    public void func_75142_b() {
    }
}
