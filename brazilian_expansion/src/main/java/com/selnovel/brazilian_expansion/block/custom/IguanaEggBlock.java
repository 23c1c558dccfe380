package com.selnovel.brazilian_expansion.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;

import java.util.function.Supplier;

/**
 * Iguana eggs: the clutch of ArrauEggBlock, laid and hatched on dirt or grass instead of sand.
 */
public class IguanaEggBlock extends ArrauEggBlock {
    public IguanaEggBlock(Properties properties, Supplier<? extends EntityType<?>> hatchling) {
        super(properties, hatchling);
    }

    /** Whether the block under pos is dirt or grass. */
    public static boolean onDirt(BlockGetter level, BlockPos pos) {
        return isDirt(level, pos.m_7495_());
    }

    public static boolean isDirt(BlockGetter level, BlockPos pos) {
        return level.m_8055_(pos).m_60713_(Blocks.f_50493_) || level.m_8055_(pos).m_60713_(Blocks.f_50440_);
    }

    @Override
    protected boolean onHatchingGround(BlockGetter level, BlockPos pos) {
        return onDirt(level, pos);
    }
}
