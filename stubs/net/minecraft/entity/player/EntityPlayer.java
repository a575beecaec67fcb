// Stand-in for Minecraft 1.7.10's EntityPlayer (not Mojang's code): inventory, held item, item use
// (blocking), the melee attack, player tick events, and a chat log of what it was told.
package net.minecraft.entity.player;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.inventory.Container;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz = new net.minecraft.inventory.ContainerPlayer(field_71071_by);
    /** The open container: the player's own, or the one of the screen that is open. */
    public Container field_71070_bA = field_71069_bz;
    private final String name;
    private ItemStack field_71074_e;
    private int field_71072_f;
    public boolean field_82175_bq;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** Every chat line this player was sent, oldest first. */
    public final List<String> chat = new ArrayList<String>();

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        func_70105_a(0.6F, 1.8F);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
    }

    public String func_70005_c_() { return name; }

    public World func_130014_f_() { return field_70170_p; }

    public void func_145747_a(IChatComponent message) {
        chat.add(message.func_150260_c());
    }

    public ItemStack func_70694_bm() { return field_71071_by.func_70448_g(); }

    public float func_70047_e() { return 1.62F; }

    public void func_71008_a(ItemStack stack, int duration) {
        if (stack != func_70694_bm()) return;
        field_71074_e = stack;
        field_71072_f = duration;
    }

    public ItemStack func_71011_bu() { return field_71074_e; }

    public boolean func_71039_bw() { return field_71074_e != null; }

    public int func_71057_bx() { return field_71074_e == null ? 0 : field_71074_e.func_77988_m() - field_71072_f; }

    public void func_71034_by() {
        field_71074_e = null;
        field_71072_f = 0;
    }

    public boolean func_70632_aY() {
        return field_71074_e != null && field_71074_e.func_77973_b().func_77661_b(field_71074_e) == EnumAction.block;
    }

    public void func_71038_i() { field_82175_bq = true; }

    public boolean func_70097_a(DamageSource source, float amount) {
        return !field_71075_bZ.field_75102_a && super.func_70097_a(source, amount);
    }

    /** The melee attack: attack damage attribute (with the held item) on the target, then the item's hit. */
    public void func_71059_n(Entity target) {
        if (!target.func_70075_an()) return;
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        ItemStack held = func_70694_bm();
        if (damage > 0.0F && target.func_70097_a(DamageSource.func_76365_a(this), damage)
                && held != null && target instanceof EntityLivingBase) {
            held.func_77961_a((EntityLivingBase) target, this);
        }
    }

    public void func_70071_h_() {
        Side side = field_70170_p.field_72995_K ? Side.CLIENT : Side.SERVER;
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this, side));
        if (field_71074_e != null) {
            if (field_71074_e != func_70694_bm()) func_71034_by();
            else if (--field_71072_f <= 0) {
                ItemStack used = field_71074_e;
                func_71034_by();
                // The inventory is shared with the client copy, so only the server finishes the use.
                if (!field_70170_p.field_72995_K) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = used.func_77950_b(field_70170_p, this);
            }
        }
        field_82175_bq = false;
        super.func_70071_h_();
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this, side));
    }

    protected FoodStats field_71100_bB = new FoodStats();

    public FoodStats func_71024_bL() { return field_71100_bB; }

    /** canEat: hungry (or told to ignore hunger), and not in creative. */
    public boolean func_71043_e(boolean ignoreHunger) {
        return (ignoreHunger || field_71100_bB.func_75121_c()) && !field_71075_bZ.field_75102_a;
    }

    /** Forge's: the server side gets the mod's container, the one client its screen over a copy. */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        cpw.mods.fml.common.network.IGuiHandler handler = cpw.mods.fml.common.network.NetworkRegistry.INSTANCE.guiHandler();
        Object container = handler.getServerGuiElement(id, this, world, x, y, z);
        if (!(container instanceof Container)) return;
        field_71070_bA = (Container) container;
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.func_71410_x();
        Object gui = handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z);
        mc.func_147108_a((net.minecraft.client.gui.GuiScreen) gui);
        if (gui instanceof net.minecraft.client.gui.inventory.GuiContainer) mc.field_71439_g.field_71070_bA = ((net.minecraft.client.gui.inventory.GuiContainer) gui).field_147002_h;
    }
}
