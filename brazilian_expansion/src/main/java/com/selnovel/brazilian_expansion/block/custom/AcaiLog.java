/*
 * Thin palm trunk block that uses one narrow centered box for both of its shapes and that mobs
 * cannot path through. When a log is removed and replaced by a different block on the server, each
 * AcaiLog stacked directly above is broken in turn, up to the first block of another kind. An axe
 * turns ACAI_PALM_LOG and ACAI_PALM_WOOD into their stripped counterparts.
 */
package com.selnovel.brazilian_expansion.block.custom;

import com.selnovel.brazilian_expansion.block.ModBlocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ToolAction;

public class AcaiLog extends Block {
    public AcaiLog(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Full-height column 6 wide, inset 5 from each side on x and z.
     */
    private static final VoxelShape TRONCO = Block.m_49796_(
            5, 0, 5, 11, 16, 11);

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

    //breaks the acai logs stacked above
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);

        // Skips the cascade when the same block replaces itself, as on a state change, and skips
        // it on the client, so only a real removal on the server triggers it.
        if (!pState.m_60713_(pNewState.m_60734_()) && pLevel instanceof ServerLevel serverLevel) {
            breakLogsAbove(serverLevel, pPos.m_7494_());
        }
    }

    /**
     * Recursion moves one block up per call and ends at the first block that is not an AcaiLog;
     * AcaiLogTop extends Block rather than AcaiLog, so a top piece ends the chain and is not
     * broken here.
     */
    private void breakLogsAbove(ServerLevel pLevel, BlockPos pPos) {
        BlockState blockState = pLevel.m_8055_(pPos);

        if (blockState.m_60734_() instanceof AcaiLog) {
            pLevel.m_46961_(pPos, true);
            breakLogsAbove(pLevel, pPos.m_7494_());
        }
    }

    //strip log
    @Nullable
    @Override
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
        // Any AxeItem strips the block whatever toolAction and simulate are, and the stripped
        // block's default state is returned; other blocks or tools fall back to super.
        if (context.m_43722_().m_41720_() instanceof AxeItem) {
            if (state.m_60713_(ModBlocks.ACAI_PALM_LOG.get())) {
                return ModBlocks.STRIPPED_PALM_LOG.get().m_49966_();
            } else if (state.m_60713_(ModBlocks.ACAI_PALM_WOOD.get())) {
                return ModBlocks.STRIPPED_PALM_WOOD.get().m_49966_();
            }
        }

        return super.getToolModifiedState(state, context, toolAction, simulate);
    }
}
