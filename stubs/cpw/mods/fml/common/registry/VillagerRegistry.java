// Stand-in for FML's VillagerRegistry (not FML's code): trade handlers per profession, applied
// when a villager builds its trade list.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.village.MerchantRecipeList;

/**
 * Unlike FML's VillagerRegistry, it keeps only trade handlers: it has no villager ids, villager
 * skins or village creation handlers.
 */
public class VillagerRegistry {
    private static final VillagerRegistry INSTANCE = new VillagerRegistry();
    private final Map<Integer, List<IVillageTradeHandler>> tradeHandlers = new HashMap<Integer, List<IVillageTradeHandler>>();

    public static VillagerRegistry instance() { return INSTANCE; }

    public void registerVillageTradeHandler(int profession, IVillageTradeHandler handler) {
        if (!tradeHandlers.containsKey(profession)) tradeHandlers.put(profession, new ArrayList<IVillageTradeHandler>());
        tradeHandlers.get(profession).add(handler);
    }

    public static void manageVillagerTrades(MerchantRecipeList list, EntityVillager villager, int profession, Random random) {
        List<IVillageTradeHandler> handlers = INSTANCE.tradeHandlers.get(profession);
        if (handlers == null) return;
        for (IVillageTradeHandler h : handlers) h.manipulateTradesForVillager(villager, list, random);
    }

    public interface IVillageTradeHandler {
        void manipulateTradesForVillager(EntityVillager villager, MerchantRecipeList recipeList, Random random);
    }
}
