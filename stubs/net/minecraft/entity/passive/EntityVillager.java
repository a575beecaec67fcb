// Stand-in for Minecraft 1.7.10's villager (not Mojang's code): a profession and its trade list,
// filled through the registered trade handlers.
package net.minecraft.entity.passive;

import cpw.mods.fml.common.registry.VillagerRegistry;
import net.minecraft.entity.EntityLiving;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class EntityVillager extends EntityLiving {
    private int profession;
    private MerchantRecipeList buyingList;

    public EntityVillager(World world, int profession) {
        super(world);
        this.profession = profession;
    }

    public MerchantRecipeList func_70934_b(net.minecraft.entity.player.EntityPlayer player) {
        if (buyingList == null) {
            buyingList = new MerchantRecipeList();
            VillagerRegistry.manageVillagerTrades(buyingList, this, profession, field_70170_p.field_73012_v);
        }
        return buyingList;
    }
}
