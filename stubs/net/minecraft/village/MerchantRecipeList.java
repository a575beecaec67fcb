// Stand-in for Minecraft 1.7.10's list of villager trades (not Mojang's code).
package net.minecraft.village;

import java.util.ArrayList;

public class MerchantRecipeList extends ArrayList {
}
