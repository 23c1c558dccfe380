package com.selnovel.brazilian_expansion.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Lily-pad style block item for the victoria amazonica lilies and the water hyacinth. It is used
 * while looking at water: the plant goes on the surface, in the block above the water hit. Whether
 * it may stay there (water below, free 2x2 for the giant leaf, no neighbouring plants) is the
 * block's own m_7898_ check.
 */
public class VictroriaItemBlock extends BlockItem {
    /**
     * The block this item places, kept here for the water-surface placement below.
     */
    private final Block plant;

    public VictroriaItemBlock(Block pBlock, Properties pProperties) {
        super(pBlock, pProperties);
        this.plant = pBlock;
    }

    /**
     * A MISS, or a hit on anything but water, passes. The target must be air and accept the
     * plant; otherwise the use fails and the stack is kept.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        BlockHitResult blockhitresult = m_41435_(pLevel, pPlayer, ClipContext.Fluid.ANY);
        if (blockhitresult.m_6662_() != HitResult.Type.BLOCK
                || pLevel.m_6425_(blockhitresult.m_82425_()).m_76152_() != Fluids.f_76193_) {
            return InteractionResultHolder.m_19098_(itemstack);
        }

        BlockPos blockpos = blockhitresult.m_82425_().m_7494_();
        BlockState blockstate = this.plant.m_49966_();
        if (!pLevel.m_8055_(blockpos).m_60795_() || !blockstate.m_60710_(pLevel, blockpos)) {
            return InteractionResultHolder.m_19100_(itemstack);
        }

        // Placing, the game event and the stack decrement run only when f_46443_ is false. The
        // stat and the result run either way.
        if (!pLevel.f_46443_) {
            pLevel.m_7731_(blockpos, blockstate, 11);
            pLevel.m_142346_(pPlayer, GameEvent.f_157797_, blockpos);
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
        }

        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());
    }
}
