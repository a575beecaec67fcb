// Stand-in for Minecraft 1.7.10's EntityLivingBase (not Mojang's code): health, the damage path
// with its invulnerability frames and LivingHurtEvent, attributes, simple falling and friction.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Registers only max health and attack damage, so asking for any other attribute, such as movement
 * speed, gives null here; the game's living entities also register movement speed and knockback
 * resistance.
 */
public abstract class EntityLivingBase extends Entity {
    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<IAttribute, IAttributeInstance>();
    private float health;
    public int field_70737_aN;
    public int field_70771_an = 20;
    protected float field_110153_bc;
    private final Collection activePotions = new ArrayList();

    public EntityLivingBase(World world) {
        super(world);
        attribute(SharedMonsterAttributes.field_111267_a);
        attribute(SharedMonsterAttributes.field_111264_e);
        func_110147_ax();
        health = func_110138_aP();
    }

    private void attribute(final IAttribute attribute) {
        final EntityLivingBase owner = this;
        attributes.put(attribute, new IAttributeInstance() {
            private double base = attribute.func_111110_b();

            public double func_111125_b() { return base; }

            public void func_111128_a(double value) { base = value; }

            /** A held item's attack damage counts, read from its AttributeModifiers tag if set. */
            public double func_111126_e() {
                if (attribute != SharedMonsterAttributes.field_111264_e) return base;
                ItemStack held = owner.func_70694_bm();
                return held == null ? base : base + held.attackDamageModifier();
            }
        });
    }

    protected void func_70088_a() {
    }

    protected void func_110147_ax() {
    }

    /**
     * Nothing is read or written, so health is not saved, unlike the game, whose living entities
     * store their health in NBT.
     */
    protected void func_70037_a(NBTTagCompound tag) {
    }

    protected void func_70014_b(NBTTagCompound tag) {
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) { return attributes.get(attribute); }

    public float func_110143_aJ() { return health; }

    public float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }

    public void func_70606_j(float value) { health = Math.max(0.0F, Math.min(value, func_110138_aP())); }

    public abstract ItemStack func_70694_bm();

    public Collection func_70651_bq() { return activePotions; }

    public boolean func_70067_L() { return !field_70128_L; }

    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || field_70128_L || health <= 0.0F) return false;
        if (field_70172_ad > field_70771_an / 2.0F) {
            if (amount <= field_110153_bc) return false;
            func_70665_d(source, amount - field_110153_bc);
            field_110153_bc = amount;
        } else {
            field_110153_bc = amount;
            field_70172_ad = field_70771_an;
            func_70665_d(source, amount);
            field_70737_aN = 10;
        }
        return true;
    }

    /**
     * No armour, potion or absorption reduction is applied to the damage here, unlike in the game.
     */
    protected void func_70665_d(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.ammount <= 0.0F) return;
        func_70606_j(health - event.ammount);
    }

    /** Line of sight from eye to eye, blocked by any block with a collision box. */
    public boolean func_70685_l(Entity other) {
        Vec3 from = Vec3.func_72443_a(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
        Vec3 to = Vec3.func_72443_a(other.field_70165_t, other.field_70163_u + other.func_70047_e(), other.field_70161_v);
        MovingObjectPosition hit = field_70170_p.func_72933_a(from, to);
        return hit == null;
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70172_ad > 0) field_70172_ad--;
        if (field_70737_aN > 0) field_70737_aN--;
        // The entity is removed at once at zero health, without the game's death handling and its
        // twenty-tick death animation.
        if (health <= 0.0F) {
            func_70106_y();
            return;
        }
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        field_70159_w *= 0.6D;
        field_70179_y *= 0.6D;
        field_70181_x = field_70122_E ? 0.0D : (field_70181_x - 0.08D) * 0.98D;
    }

    /** setPositionAndUpdate; the real server player also sends the new position to its client. */
    public void func_70634_a(double x, double y, double z) { func_70012_b(x, y, z, field_70177_z, field_70125_A); }

    /** With the health, so that the host's lines (e.g. "call HexScriptEntity.living @5") show it. */
    public String toString() { return super.toString() + " hp " + health; }
}
