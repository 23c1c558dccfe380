/*
 * Tree grower whose feature lookup always yields ModConfiguredFeatures.BRAZULNUT_KEY, whatever its
 * inputs.
 */
package com.selnovel.brazilian_expansion.worldgen.tree;

import com.selnovel.brazilian_expansion.worldgen.ModConfiguredFeatures;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class BrazilNutTreeGrower extends AbstractTreeGrower {
    /**
     * Neither pRandom nor pHasFlowers is read, so one constant key comes back and no call gets
     * null, though the annotation permits it.
     */
    @Nullable
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource pRandom, boolean pHasFlowers) {
        return ModConfiguredFeatures.BRAZULNUT_KEY;
    }
}
