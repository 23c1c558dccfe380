// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * A patch: tries times, the inner feature is placed at a random offset of up to xzSpread blocks
 * sideways and ySpread blocks up or down. The inner feature is what PlacementUtils.m_206495_ made
 * (placed only where the block is empty).
 */
public class RandomPatchConfiguration implements FeatureConfiguration {
    private final int tries;
    private final int xzSpread;
    private final int ySpread;
    private final ConfiguredFeature<?, ?> feature;

    public RandomPatchConfiguration(int tries, int xzSpread, int ySpread, ConfiguredFeature<?, ?> feature) {
        this.tries = tries;
        this.xzSpread = xzSpread;
        this.ySpread = ySpread;
        this.feature = feature;
    }

    public int tries() {
        return tries;
    }

    public int xzSpread() {
        return xzSpread;
    }

    public int ySpread() {
        return ySpread;
    }

    public ConfiguredFeature<?, ?> feature() {
        return feature;
    }
}
