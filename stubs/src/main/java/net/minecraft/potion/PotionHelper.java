// Stands in for Minecraft's brewing recipes: what a potion type and a reagent brew into.
package net.minecraft.potion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;

import org.apache.logging.log4j.LogManager;

public class PotionHelper {
    public static final Map<List<Object>, PotionType> MIXES = new HashMap<>();

    public static void func_193357_a(PotionType input, Item reagent, PotionType output) {
        MIXES.put(Arrays.<Object>asList(input, reagent), output);
        LogManager.getLogger("brewing").info("Registered mix {} + {} -> {}",
                input.getRegistryName(), reagent.getRegistryName(), output.getRegistryName());
    }

    /** The type a brewing stand makes of this potion and reagent, or null. */
    public static PotionType brew(PotionType input, Item reagent) {
        return MIXES.get(Arrays.<Object>asList(input, reagent));
    }
}
