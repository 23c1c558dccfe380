/*
 * Topmost trunk piece that uses a slightly thinner centered box than AcaiLog for both shapes,
 * cannot be pathed through, and stands only directly on an ACAI_PALM_LOG.
 */
package com.selnovel.brazilian_expansion.block.custom;

import com.selnovel.brazilian_expansion.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AcaiLogTop extends Block {
    public AcaiLogTop(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Inset 5.6 from each side instead of AcaiLog's 5, which gives a column 4.8 wide against 6.
     */
    private static final VoxelShape TRONCO = Block.m_49796_(
            5.6, 0, 5.6, 10.4, 16, 10.4);

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return TRONCO;
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return TRONCO;
    }

    @Override
    public boolean m_7357_(BlockState pState, BlockGetter pLevel, BlockPos pPos, PathComputationType pType) {
        return false;
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Only ACAI_PALM_LOG directly below passes, so another top piece, palm wood or a stripped
        // log below fails.
        return pLevel.m_8055_(pPos.m_7495_()).m_60713_(ModBlocks.ACAI_PALM_LOG.get());
    }
}
