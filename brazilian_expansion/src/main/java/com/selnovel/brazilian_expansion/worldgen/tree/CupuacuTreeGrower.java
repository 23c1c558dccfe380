/*
 * Tree grower that resolves its feature lookup to the fixed ModConfiguredFeatures.CUPUACU_KEY.
 */
package com.selnovel.brazilian_expansion.worldgen.tree;

import com.selnovel.brazilian_expansion.worldgen.ModConfiguredFeatures;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class CupuacuTreeGrower extends AbstractTreeGrower {
    @Nullable
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource pRandom, boolean pHasFlowers) {
        return ModConfiguredFeatures.CUPUACU_KEY;
    }
}
