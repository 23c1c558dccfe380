/*
 * Fruit cluster that hangs on the side of an acai palm log and ripens through AGE values 0 to 2.
 * Random ticks and bone meal each raise AGE by one. Using the ripe block drops one to three fruits
 * and sets AGE back to 1, so every later harvest needs only one more growth step. Placement,
 * survival and shape all depend on the direction property f_54117_, which points at the supporting
 * ACAI_PALM_LOG, and the block is replaced once that neighbor stops qualifying. Pick-blocking
 * gives the fruit item, not the block.
 */
package com.selnovel.brazilian_expansion.block.custom;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.item.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

public class AcaiBlock extends HorizontalDirectionalBlock implements BonemealableBlock {

    public static final int MAX_AGE = 2;
    public static final IntegerProperty AGE = BlockStateProperties.f_61406_;

    protected static final int AGE_0_WIDTH = 4;
    protected static final int AGE_0_HEIGHT = 5;
    protected static final int AGE_0_HALFWIDTH = 2;
    protected static final int AGE_1_WIDTH = 6;
    protected static final int AGE_1_HEIGHT = 7;
    protected static final int AGE_1_HALFWIDTH = 3;
    protected static final int AGE_2_WIDTH = 8;
    protected static final int AGE_2_HEIGHT = 9;
    protected static final int AGE_2_HALFWIDTH = 4;

    /**
     * Each box reaches past the 0 to 16 range on the side its facing direction points to, so it
     * overlaps the supporting log, while the vertical range covers the full 0 to 16.
     */
    protected static final VoxelShape EAST_AABB = Block.m_49796_(7, 0, 5, 20.000000000000004, 16, 12);
    protected static final VoxelShape WEST_AABB = Block.m_49796_(-6, 0, 5, 7.0000000000000036, 16, 10);
    protected static final VoxelShape NORTH_AABB = Block.m_49796_(5, 0, -5, 11, 16, 8);
    protected static final VoxelShape SOUTH_AABB = Block.m_49796_(5, 0, 7, 11, 16, 21);

    public AcaiBlock(Properties pProperties) {
        super(pProperties);
        // The default state hangs toward NORTH at AGE 0, and placement later overrides the
        // direction; both properties must be declared in the state builder at the bottom for this
        // default to be valid.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(AGE, 0));
    }

    //Item given when pick-blocking
    @Override
    public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
        return new ItemStack(ModItems.ACAI_FRUTA.get());
    }

    //Only ticks randomly while not fully grown
    @Override
    public boolean m_6724_(BlockState pState) {
        // A harvest drops AGE back to 1, which switches random ticking on again until the fruit is
        // ripe.
        return pState.m_61143_(AGE) < MAX_AGE;
    }

    //Handles natural growth on random ticks
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int i = state.m_61143_(AGE);
        if (i < 2) {
            // ForgeHooks.onCropsGrowPre gets the roll as its default answer (true when the draw
            // bounded by 5 is 0), and Forge event listeners can force or deny growth whatever the
            // roll was.
            if (ForgeHooks.onCropsGrowPre(level, pos, state, level.f_46441_.m_188503_(5) == 0)) {
                // From AGE 0, two successful rolls reach ripeness, 0 to 1 and then 1 to 2, after
                // which random ticks stop.
                level.m_7731_(pos, state.m_61124_(AGE, i + 1), 2);
                // The post hook runs after the new state is stored, but it is handed the state
                // from before growth.
                ForgeHooks.onCropsGrowPost(level, pos, state);
            }
        }
    }

    //Handles pick, when fruits not fully grown does nothing
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        int i = pState.m_61143_(AGE);
        // At age 2 atAgeOne is false, so the added bonus below is 0 there.
        boolean atAgeOne = i == 1;
        // Holding Items.f_42499_ at AGE 0 or 2 passes the interaction on so that the item's own
        // use can run; at AGE 1 the held item is ignored and the parent handles the click.
        if (!atAgeOne && pPlayer.m_21120_(pHand).m_150930_(Items.f_42499_)) {
            return InteractionResult.PASS;
        } else if (i > 1) {
            // j ranges from 1 to 3, so a ripe harvest drops 1, 2 or 3 fruits.
            int j = 1 + pLevel.f_46441_.m_188503_(3);
            m_49840_(pLevel, pPos, new ItemStack(ModItems.ACAI_FRUTA.get(),j + (atAgeOne ? 1 : 0)));
            pLevel.m_5594_((Player)null, pPos, SoundEvents.f_12457_, SoundSource.BLOCKS,
                    1.0F, 0.8F + pLevel.f_46441_.m_188501_() * 0.4F);
            // Resetting to AGE 1 instead of 0 leaves the fruit one growth step from ripe, so one
            // successful roll or one bone meal makes it harvestable again.
            BlockState blockstate = pState.m_61124_(AGE, 1);
            pLevel.m_7731_(pPos, blockstate, 3);
            // The game event records the harvesting player together with the new AGE 1 state.
            pLevel.m_220407_(GameEvent.f_157792_, pPos, GameEvent.Context.m_223719_(pPlayer, blockstate));
            return InteractionResult.m_19078_(pLevel.f_46443_);
        } else {
            // Reached by AGE 0 without that item and by AGE 1 with any item, so unripe fruit
            // yields nothing here.
            return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        }
    }

    //Must hang from an acai palm log in the facing direction
    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // The check matches ACAI_PALM_LOG alone, so ACAI_PALM_WOOD, the stripped variants and
        // AcaiLogTop all fail it.
        BlockState blockstate = pLevel.m_8055_(pPos.m_121945_(pState.m_61143_(f_54117_)));
        return blockstate.m_60713_(ModBlocks.ACAI_PALM_LOG.get());
    }

    //Shape
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        int i = pState.m_61143_(AGE);
        // DOWN and UP fall through to the north box together with the default branch.
        switch (pState.m_61143_(f_54117_)) {
            case DOWN:
            case UP:
            case NORTH:
            default:
                return NORTH_AABB;
            case SOUTH:
                return SOUTH_AABB;
            case WEST:
                return WEST_AABB;
            case EAST:
                return EAST_AABB;
        }
    }

    @Override
    public @Nullable BlockState m_5573_(BlockPlaceContext pContext) {
        // Starting from the default state at AGE 0, each horizontal direction is tried in the
        // order the context lists them, and the first one with a palm log that way wins; returning
        // null when none qualifies stops the placement.
        BlockState blockstate = this.m_49966_();
        LevelReader levelreader = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        Direction[] adirection = pContext.m_6232_();

        for(Direction direction : adirection) {
            if (direction.m_122434_().m_122479_()) {
                blockstate = blockstate.m_61124_(f_54117_, direction);
                if (blockstate.m_60710_(levelreader, blockpos)) {
                    return blockstate;
                }
            }
        }

        return null;
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // Only a change on the facing side can remove the block: if the support there no longer
        // passes the survival check, the block becomes the default state of Blocks.f_50016_, and
        // changes on other sides go through super.
        return pFacing == pState.m_61143_(f_54117_) && !pState.m_60710_(pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    //growth validity
    @Override
    public boolean m_7370_(LevelReader pLevel, BlockPos pPos, BlockState pState, boolean pIsClient) {
        // Uses the same MAX_AGE bound as random ticking, so bone meal is refused on ripe fruit.
        return pState.m_61143_(AGE) < MAX_AGE;
    }

    //bonemeal always succeeds
    @Override
    public boolean m_214167_(Level pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        return true;
    }

    //growth by bonemeal
    @Override
    public void m_214148_(ServerLevel pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        // Adds one AGE with no clamp, relying on the validity check to keep AGE below MAX_AGE
        // first; unlike random growth there is no roll and no ForgeHooks call.
        pLevel.m_7731_(pPos, pState.m_61124_(AGE, pState.m_61143_(AGE) + 1), 2);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(f_54117_, AGE);
    }

    @Override
    public boolean m_7357_(BlockState pState, BlockGetter pLevel, BlockPos pPos, PathComputationType pType) {
        // Returning false for every computation type keeps mob pathfinding from treating the fruit
        // as passable.
        return false;
    }
}
