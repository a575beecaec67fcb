package com.example.examplemod.item;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.server.HexCooldownReductionHelper;
import com.example.examplemod.server.HexOrbRoller;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;

/**
 * All gems in one item: per kind a shard (even meta) and the orb four shards make (odd meta); meta
 * 34 is the Perfect Core, which has no shard.
 */
public class ItemGemIcons extends Item {

    public static final int COUNT = 35;
    private static final String[] KINDS = {"Ruby", "Crystalline Ocean", "Dream Gem", "Sapphire", "Topaz", "Amethyst",
            "Hex Light", "Chaotic", "Emerald", "Onyx", "Jade", "Void", "Darkfire Pill", "Fire Pill", "Swirly", "Solar",
            "Shadow", "Perfect Core"};
    private static final String COLOURS = "cbd9e5f4a8215c6e86";

    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    public ItemGemIcons() {
        this.func_77655_b("hex_gem");
        this.func_77627_a(true);
        this.func_77637_a(ExampleMod.HEX_TAB);
    }

    /** Metas past either end (from commands or old worlds) read as the nearest one. */
    private static int meta(ItemStack stack) {
        return Math.max(0, Math.min(COUNT - 1, stack.func_77960_j()));
    }

    /** The kind's orb profile, e.g. "CRYSTALLINE_OCEAN_RANDOM" for metas 2 and 3. */
    public static String profile(ItemStack stack) {
        return KINDS[meta(stack) / 2].toUpperCase().replace(' ', '_') + "_RANDOM";
    }

    /** The profile and rolled stats as one line; "" while the gem is unrolled. */
    public static String rolledInfo(ItemStack gem) {
        NBTTagCompound tag = gem.func_77942_o() ? gem.func_77978_p() : new NBTTagCompound();
        String pct = HexCooldownReductionHelper.TAG_COOLDOWN_REDUCTION_PCT;
        return !tag.func_74764_b(HexOrbRoller.TAG_PROFILE) ? "" : "§8" + tag.func_74779_i(HexOrbRoller.TAG_PROFILE)
                + (tag.func_74764_b(pct) ? " §a-" + tag.func_74762_e(pct) + "% cooldown" : "");
    }

    /** No language file names the gems, so the name is built here. */
    @Override
    public String func_77653_i(ItemStack stack) {
        int meta = meta(stack);
        String tier = meta == COUNT - 1 ? "" : meta % 2 == 0 ? " Shard" : " Orb";
        return "§" + COLOURS.charAt(meta / 2) + KINDS[meta / 2] + tier;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List lines, boolean advanced) {
        String info = rolledInfo(stack);
        lines.add(info.isEmpty() ? "§8Unrolled: rolls when a player gets it." : info);
    }

    /** The creative tab lists every gem, not only meta 0. */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        for (int i = 0; i < COUNT; i++) list.add(new ItemStack(item, 1, i));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister reg) {
        icons = new IIcon[COUNT];
        for (int i = 0; i < COUNT; i++) icons[i] = reg.func_94245_a("hexcolortext:gems/gem_" + i);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack stack) {
        return icons[meta(stack)];
    }
}
