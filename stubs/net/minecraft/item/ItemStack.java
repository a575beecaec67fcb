// Stand-in for Minecraft 1.7.10's ItemStack (not Mojang's code): item, size, damage and tag, the
// display name and lore, the tooltip (with ItemTooltipEvent) and item wear.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public int field_77994_a;
    public NBTTagCompound field_77990_d;
    private Item field_151002_e;
    private int field_77991_e;

    public ItemStack(Item item, int size, int damage) {
        field_151002_e = item;
        field_77994_a = size;
        field_77991_e = damage;
    }

    public ItemStack(Item item, int size) { this(item, size, 0); }

    public ItemStack(Item item) { this(item, 1, 0); }

    public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }

    public ItemStack(Block block, int size) { this(block, size, 0); }

    public ItemStack(Block block) { this(block, 1, 0); }

    public Item func_77973_b() { return field_151002_e; }

    public int func_77960_j() { return field_77991_e; }

    public boolean func_77942_o() { return field_77990_d != null; }

    public NBTTagCompound func_77978_p() { return field_77990_d; }

    public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }

    public int func_77976_d() { return field_151002_e.getItemStackLimit(this); }

    public int func_77988_m() { return field_151002_e.func_77626_a(this); }

    public ItemStack func_77950_b(World world, EntityPlayer player) { return field_151002_e.func_77654_b(this, world, player); }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return copy;
    }

    public boolean func_77969_a(ItemStack o) {
        return o != null && field_151002_e == o.field_151002_e && field_77991_e == o.field_77991_e;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    public String func_82833_r() {
        NBTTagCompound display = field_77990_d == null ? null : field_77990_d.func_74775_l("display");
        if (display != null && display.func_150297_b("Name", 8)) return display.func_74779_i("Name");
        return field_151002_e.func_77653_i(this);
    }

    /** Name, the item's own lines, the lore lines, then whatever the tooltip event handlers add. */
    public List func_82840_a(EntityPlayer player, boolean advanced) {
        // Minecraft also colours the name by rarity, lists attribute modifiers and, when advanced,
        // adds the item id and durability; this stub adds none of these before posting the event.
        List lines = new ArrayList();
        lines.add(func_82833_r());
        field_151002_e.func_77624_a(this, player, lines, advanced);
        if (field_77990_d != null && field_77990_d.func_150297_b("display", 10)) {
            NBTTagList lore = field_77990_d.func_74775_l("display").func_150295_c("Lore", 8);
            for (int i = 0; i < lore.func_74745_c(); i++) lines.add("\u00a75\u00a7o" + lore.func_150307_f(i));
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, advanced));
        return lines;
    }

    public void func_77961_a(EntityLivingBase target, EntityPlayer player) {
        // Minecraft also counts a use statistic when the hit succeeds; this stub ignores the
        // returned result.
        field_151002_e.func_77644_a(this, target, player);
    }

    /** Wears the item; a worn-out stack shrinks by one. */
    public void func_77972_a(int amount, EntityLivingBase user) {
        // Unlike Minecraft, this ignores the user, so there is no creative-mode exemption, no
        // Unbreaking chance and no break effect, and the size is not clamped at zero.
        if (field_151002_e.func_77612_l() <= 0) return;
        field_77991_e += amount;
        if (field_77991_e > field_151002_e.func_77612_l()) {
            field_77994_a--;
            field_77991_e = 0;
        }
    }

    /**
     * The stand-in's part of the attribute system: the attack damage this stack adds, from its
     * AttributeModifiers tag if it has one, else the item's own (a sword's damage).
     */
    public double attackDamageModifier() {
        if (field_77990_d != null && field_77990_d.func_150297_b("AttributeModifiers", 9)) {
            NBTTagList mods = field_77990_d.func_150295_c("AttributeModifiers", 10);
            double sum = 0.0D;
            for (int i = 0; i < mods.func_74745_c(); i++) {
                NBTTagCompound mod = mods.func_150305_b(i);
                if ("generic.attackDamage".equals(mod.func_74779_i("AttributeName")) && mod.func_74762_e("Operation") == 0) {
                    sum += mod.func_74769_h("Amount");
                }
            }
            return sum;
        }
        return field_151002_e instanceof ItemSword ? ((ItemSword) field_151002_e).func_150931_i() : 0.0D;
    }

    public String toString() {
        return field_77994_a + "x" + field_151002_e.func_77667_c(this) + "@" + field_77991_e;
    }
}
