// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;

/** Named tool tiers with the tiers each must sort after / before. */
public class TierSortingRegistry {
    private record Entry(Tier tier, List<Object> after, List<Object> before) {
    }

    private static final Map<ResourceLocation, Entry> TIERS = new LinkedHashMap<>();

    /** Registers a tier under a unique name; returns the tier. */
    public static synchronized Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        if (TIERS.containsKey(name)) throw new IllegalStateException("Duplicate tier name " + name);
        TIERS.put(name, new Entry(tier, new ArrayList<>(after), new ArrayList<>(before)));
        return tier;
    }

    /** The tier registered under a name, or null. */
    public static synchronized Tier byName(ResourceLocation name) {
        Entry e = TIERS.get(name);
        return e == null ? null : e.tier();
    }

    /** The tiers a registered tier must sort after. */
    public static synchronized List<Object> getAfter(ResourceLocation name) {
        Entry e = TIERS.get(name);
        return e == null ? List.of() : Collections.unmodifiableList(e.after());
    }
}
