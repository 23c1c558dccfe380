// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;

/** Named tool tiers and their order; nothing sorts tiers in this host, so the order is not kept. */
public class TierSortingRegistry {
    /** Registers a tier under a name, after / before other tiers; returns the tier. */
    public static Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        return tier;
    }
}
