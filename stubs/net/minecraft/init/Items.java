// Stand-in for Minecraft 1.7.10's vanilla items (not Mojang's code): the ones the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

public class Items {
    public static final Item field_151045_i = reg("diamond", new Item());
    public static final Item field_151097_aZ = reg("shears", new Item().func_77625_d(1));
    public static final Item field_151048_u = reg("diamond_sword", new ItemSword(Item.ToolMaterial.EMERALD));
    public static final Item field_151156_bN = reg("nether_star", new Item());
    public static final Item field_151072_bj = reg("blaze_rod", new Item());
    public static final Item field_151043_k = reg("gold_ingot", new Item());
    public static final Item field_151061_bv = reg("ender_eye", new Item());
    public static final Item field_151128_bU = reg("quartz", new Item());
    public static final Item field_151073_bk = reg("ghast_tear", new Item());
    public static final Item field_151079_bi = reg("ender_pearl", new Item().func_77625_d(16));
    public static final Item field_151166_bC = reg("emerald", new Item());

    private static Item reg(String name, Item item) {
        item.func_77655_b(name);
        Item.field_150901_e.func_82595_a(name, item);
        return item;
    }
    /**
     * A plain item without subtypes here, unlike the game's dye, whose damage value picks one of
     * sixteen colours.
     */
    public static final Item field_151100_aR = reg("dye", new Item());
    public static final Item field_151114_aO = reg("glowstone_dust", new Item());
    public static final Item field_151078_bh = reg("rotten_flesh", new Item());
}
