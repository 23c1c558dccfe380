// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/** A configured feature plus the placement steps, in order, that decide where it goes. */
public class PlacedFeature {
    private final Holder<ConfiguredFeature<?, ?>> feature;

    public PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
        this.feature = feature;
    }

    /** The configured feature this places. */
    public Holder<ConfiguredFeature<?, ?>> feature() {
        return feature;
    }
}
