/*
 * Tree grower that resolves its feature lookup to the fixed ModConfiguredFeatures.SAMAUMA_KEY.
 */
package com.selnovel.brazilian_expansion.worldgen.tree;

import com.selnovel.brazilian_expansion.worldgen.ModConfiguredFeatures;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class SamaumaTreeGrower extends AbstractTreeGrower {
    /**
     * The random source and flowers flag are never read, so every call yields the same non-null
     * key even though the annotation allows null.
     */
    @Nullable
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource pRandom, boolean pHasFlowers) {
        return ModConfiguredFeatures.SAMAUMA_KEY;
    }
}
