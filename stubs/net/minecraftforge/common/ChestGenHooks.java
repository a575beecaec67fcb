// Stand-in for Forge's ChestGenHooks (not Forge's code): the loot list of each chest category.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.WeightedRandomChestContent;

public class ChestGenHooks {
    public static final String DUNGEON_CHEST = "dungeonChest", PYRAMID_DESERT_CHEST = "pyramidDesertyChest",
            PYRAMID_JUNGLE_CHEST = "pyramidJungleChest";
    private static final Map<String, List<WeightedRandomChestContent>> lists = new HashMap<String, List<WeightedRandomChestContent>>();

    private static List<WeightedRandomChestContent> list(String category) {
        if (!lists.containsKey(category)) lists.put(category, new ArrayList<WeightedRandomChestContent>());
        return lists.get(category);
    }

    public static void addItem(String category, WeightedRandomChestContent item) { list(category).add(item); }

    /**
     * The random source is unused and entries come back as added, while Forge lets each item
     * replace or drop its own entry.
     */
    public static WeightedRandomChestContent[] getItems(String category, Random rnd) {
        return list(category).toArray(new WeightedRandomChestContent[0]);
    }
}
