// Stand-in for Minecraft 1.7.10's Item (not Mojang's code): names, stack size, damage, tab,
// icons, use action and the hooks the mod's items override.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;

public class Item {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77787_bX;
    private String field_77774_bZ = "";
    protected String field_111218_cA;
    protected IIcon field_77791_bV;
    private CreativeTabs field_77701_a;

    public static Item func_150898_a(Block block) {
        for (Object name : field_150901_e.func_148742_b()) {
            Object item = field_150901_e.func_82594_a((String) name);
            if (item instanceof ItemBlock && ((ItemBlock) item).field_150939_a == block) return (Item) item;
        }
        return null;
    }

    public Item func_77655_b(String name) {
        field_77774_bZ = name;
        return this;
    }

    public String func_77658_a() { return "item." + field_77774_bZ; }

    public String func_77667_c(ItemStack stack) { return func_77658_a(); }

    /** No language files are loaded, so the display name is the unlocalised key. */
    public String func_77653_i(ItemStack stack) { return func_77667_c(stack) + ".name"; }

    public Item func_111206_d(String texture) {
        field_111218_cA = texture;
        return this;
    }

    public Item func_77625_d(int size) {
        field_77777_bU = size;
        return this;
    }

    public int func_77639_j() { return field_77777_bU; }

    public int getItemStackLimit(ItemStack stack) { return func_77639_j(); }

    public Item func_77656_e(int max) {
        field_77699_b = max;
        return this;
    }

    public int func_77612_l() { return field_77699_b; }

    public Item func_77627_a(boolean subtypes) {
        field_77787_bX = subtypes;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        field_77701_a = tab;
        return this;
    }

    public CreativeTabs func_77640_w() { return field_77701_a; }

    /**
     * Without a texture name this falls back to the unlocalised name, while the game registers a
     * missing-icon name instead.
     */
    public void func_94581_a(IIconRegister register) {
        field_77791_bV = register.func_94245_a(field_111218_cA == null ? field_77774_bZ : field_111218_cA);
    }

    public IIcon func_77650_f(ItemStack stack) { return field_77791_bV; }

    public IIcon getIcon(ItemStack stack, int pass) { return func_77650_f(stack); }

    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.none; }

    public int func_77626_a(ItemStack stack) { return 0; }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) { return stack; }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz) {
        return false;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) { return stack; }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List lines, boolean advanced) {
    }

    /** The stacks the creative tab lists for this item: meta 0 unless the item lists its subtypes. */
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    /** A tool material; here a plain class, so that new ones can be made without enum tricks. */
    public static class ToolMaterial {
        public static final ToolMaterial EMERALD = new ToolMaterial(3, 1561, 8.0F, 3.0F, 10);

        /**
         * Harvest level, efficiency and enchantability are kept but have no getters here, unlike
         * the game's tool material, which exposes all three.
         */
        private final int harvestLevel, maxUses, enchantability;
        private final float efficiency, damage;

        public ToolMaterial(int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.damage = damage;
            this.enchantability = enchantability;
        }

        public int func_77997_a() { return maxUses; }

        public float func_78000_c() { return damage; }
    }
}
