// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.data.worldgen.placement;

import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/** Shared placement steps and helpers for placed features. */
public class PlacementUtils {
    /** HEIGHTMAP: to the top of the column (motion-blocking blocks). */
    public static final PlacementModifier f_195352_ = HeightmapPlacement.onHeightmap(Heightmap.Types.MOTION_BLOCKING);
    /** To the floor under any water of the column (the mod uses it for its water plants). */
    public static final PlacementModifier f_195355_ = HeightmapPlacement.onHeightmap(Heightmap.Types.OCEAN_FLOOR);

    /** countExtra: count tries plus, with chance extraChance, extraCount more. */
    public static PlacementModifier m_195364_(int count, float extraChance, int extraCount) {
        return CountPlacement.withExtra(count, extraChance, extraCount);
    }

    /**
     * onlyWhenEmpty: the inner feature of a patch. Each try places it as configured; the block
     * features place only where the block is air.
     */
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> ConfiguredFeature<FC, F> m_206495_(F feature, FC config) {
        return new ConfiguredFeature<>(feature, config);
    }
}
