/*
 * Models a stack of one to six guarana soda cans, with the can count in SODA and the direction in
 * FACING. The count grows in two ways. Using a GUARANA_SODA item on the block raises SODA by one
 * and plays a sound. A placement aimed at an existing block of this type is accepted by m_6864_
 * while the count is below MAX_SODA, and m_5573_ then turns it into the same state with SODA plus
 * one. The shape query picks a box by count, then swaps in a box for the facing, and m_6843_ turns
 * FACING along with a rotation.
 */
package com.selnovel.brazilian_expansion.block.custom;

import com.selnovel.brazilian_expansion.events.ModBlockStateProperties;
import com.selnovel.brazilian_expansion.item.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GuaranaSodaBlock extends HorizontalDirectionalBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * SODA stays within MIN_SODA..MAX_SODA: both growth paths check or clamp against MAX_SODA, and
     * the shape lookup falls back to the one-can box for any count outside 2..6.
     */
    public static final int MIN_SODA = 1;
    public static final int MAX_SODA = 6;

    // For a single soda can (1 soda)
    private static final VoxelShape ONE_SODA = m_49796_(5.5, -0.7, 5.5, 10.5, 7.299999999999999, 10.5);

    // For two soda cans (2 sodas)
    private static final VoxelShape TWO_SODA = m_49796_(3.4, -0.3, 5.9, 12.6, 6.9, 10.1);

    // For three soda cans (3 sodas)
    private static final VoxelShape THREE_SODA = m_49796_(3.4, -0.3, 0.9, 12.6, 6.9, 10.1);

    // For four soda cans (4 sodas)
    private static final VoxelShape FOUR_SODA = m_49796_(3.4, -0.3, 0.9, 12.6, 6.9, 10.1);

    // For five soda cans (5 sodas)
    private static final VoxelShape FIVE_SODA = m_49796_(2.5, 0.09999999999999964, 0, 13.5, 7.1, 16);

    // For six soda cans (6 sodas)
    private static final VoxelShape SIX_SODA = m_49796_(2.5, 0.09999999999999964, 0, 13.5, 7.1, 16);

    /**
     * Its allowed values are defined in ModBlockStateProperties; starting from a value in 1..6,
     * every write in this class produces a value in 1..6.
     */
    public static final IntegerProperty SODA = ModBlockStateProperties.SODA;

    /**
     * The default state is one can facing NORTH; these m_61124_ calls rely on m_7926_ registering
     * SODA and FACING.
     */
    public GuaranaSodaBlock(Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(SODA, MIN_SODA));
    }

    /**
     * Returns one soda item whatever the SODA count, so the result never reflects how many cans
     * the block holds.
     */
    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(ModItems.GUARANA_SODA.get());
    }

    /**
     * Picks the box by SODA, then passes it to adjustShapeForDirection for the FACING; for example
     * SODA 3 facing WEST yields 5.875..15.075 on the first axis and 3.425..12.625 on the third.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        VoxelShape baseShape;
        switch (state.m_61143_(SODA)) {
            case 2:
                baseShape = TWO_SODA;
                break;
            case 3:
                baseShape = THREE_SODA;
                break;
            case 4:
                baseShape = FOUR_SODA;
                break;
            case 5:
                baseShape = FIVE_SODA;
                break;
            case 6:
                baseShape = SIX_SODA;
                break;
            // Covers SODA 1 and any value outside 2..6.
            default:
                baseShape = ONE_SODA;
                break;
        }

        // Adjust the shape based on the block's facing property
        switch (state.m_61143_(FACING)) {
            case NORTH:
                return adjustShapeForDirection(baseShape, Direction.NORTH);
            case SOUTH:
                return adjustShapeForDirection(baseShape, Direction.SOUTH);
            case WEST:
                return adjustShapeForDirection(baseShape, Direction.WEST);
            case EAST:
                return adjustShapeForDirection(baseShape, Direction.EAST);
            // Any FACING other than the four listed keeps the unadjusted box.
            default:
                return baseShape;
        }
    }

    /**
     * Only dispatches; within this class it is called solely from m_5940_ with the block's own
     * FACING.
     */
    private VoxelShape adjustShapeForDirection(VoxelShape baseShape, Direction direction) {
        switch (direction) {
            case NORTH:
                return adjustForNorth(baseShape);
            case SOUTH:
                return adjustForSouth(baseShape);
            case WEST:
                return adjustForWest(baseShape);
            case EAST:
                return adjustForEast(baseShape);
            default:
                return baseShape;
        }
    }

    /**
     * Each adjustForX matches the incoming box against the six constants and returns a newly built
     * box; an unmatched shape comes back as is. THREE_SODA/FOUR_SODA and FIVE_SODA/SIX_SODA are
     * built from the same numbers, so whichever of a pair matches first gives the same result.
     */
    private VoxelShape adjustForNorth(VoxelShape voxelShape) {
        if (voxelShape.equals(ONE_SODA)) {
            return m_49796_(5.5, -0.7, 5.5, 10.5, 7.299999999999999, 10.5);
        }
        if (voxelShape.equals(TWO_SODA)) {
            // North mirrors the z range of the two to four can boxes. The two-can box stays at
            // 5.9..10.1, and the three/four-can box moves from 0.9..10.1 to 5.9..15.1.
            return m_49796_(3.4, -0.3, 5.9, 12.6, 6.9, 10.1);
        }
        if (voxelShape.equals(THREE_SODA)) {
            return m_49796_(3.4, -0.3, 5.9, 12.6, 6.9, 15.100000000000001);
        }
        if (voxelShape.equals(FOUR_SODA)) {
            return m_49796_(3.4, -0.3, 5.9, 12.6, 6.9, 15.100000000000001);
        }
        if (voxelShape.equals(FIVE_SODA)) {
            return m_49796_(2.5,0.09999999999999964,0,13.5,7.1,16);
        }
        if (voxelShape.equals(SIX_SODA)) {
            return m_49796_(2.5,0.09999999999999964,0,13.5,7.1,16);
        }

        return voxelShape;
    }

    /**
     * South rebuilds boxes with exactly the base constants' numbers, so a south-facing block keeps
     * the unrotated shapes.
     */
    private VoxelShape adjustForSouth(VoxelShape shape) {
        if (shape.equals(ONE_SODA)) {
            return m_49796_(5.5, -0.7, 5.5, 10.5, 7.299999999999999, 10.5);
        }
        if (shape.equals(TWO_SODA)) {
            return m_49796_(3.4, -0.3, 5.9, 12.6, 6.9, 10.1);
        }
        if (shape.equals(THREE_SODA)) {
            return m_49796_(3.4, -0.3, 0.9, 12.6, 6.9, 10.1);
        }
        if (shape.equals(FOUR_SODA)) {
            return m_49796_(3.4, -0.3, 0.9, 12.6, 6.9, 10.1);
        }
        if (shape.equals(FIVE_SODA)) {
            return m_49796_(2.5,0.09999999999999964,0,13.5,7.1,16);
        }
        if (shape.equals(SIX_SODA)) {
            return m_49796_(2.5,0.09999999999999964,0,13.5,7.1,16);
        }
        return shape;
    }

    /**
     * West swaps the first and third ranges of the base boxes: the two-can box becomes 5.9..10.1
     * by 3.3..12.5, the five/six-can box 0..16 by 2.5..13.5, and the three/four-can box sits at
     * 5.875..15.075 on the first axis.
     */
    private VoxelShape adjustForWest(VoxelShape shape) {
        if (shape.equals(ONE_SODA)) {
            return m_49796_(5.5, -0.7, 5.5, 10.5, 7.299999999999999, 10.5);
        }
        if (shape.equals(TWO_SODA)) {
            return m_49796_(5.9, -0.3, 3.3000000000000047, 10.099999999999998, 6.9, 12.500000000000007);
        }

        if (shape.equals(THREE_SODA)) {
            return m_49796_(5.8750000000000036,-.3,3.4250000000000025,15.075000000000008,6.9,12.62499999999999);
        }
        if (shape.equals(FOUR_SODA)) {
            return m_49796_(5.8750000000000036,-.3,3.4250000000000025,15.075000000000008,6.9,12.62499999999999);
        }
        if (shape.equals(FIVE_SODA)) {
            return m_49796_(0,0.09999999999999964,2.5,16,7.1,13.5);
        }
        if (shape.equals(SIX_SODA)) {
            return m_49796_(0,0.09999999999999964,2.5,16,7.1,13.5);
        }
        return shape;
    }

    /**
     * East matches West except for three and four cans, whose 9.2-wide box is shifted 5 units
     * toward the low end of the first axis, to 0.875..10.075.
     */
    private VoxelShape adjustForEast(VoxelShape shape) {

        if (shape.equals(ONE_SODA)) {
            return m_49796_(5.5, -0.7, 5.5, 10.5, 7.299999999999999, 10.5);
        }
        if (shape.equals(TWO_SODA)) {
            return m_49796_(5.9, -0.3, 3.3000000000000047, 10.099999999999998, 6.9, 12.500000000000007);
        }
        if (shape.equals(THREE_SODA)) {
            return m_49796_(0.8750000000000038,-.3,3.4250000000000025,10.075000000000008,6.9,12.62499999999999);
        }
        if (shape.equals(FOUR_SODA)) {
            return m_49796_(0.8750000000000038,-.3,3.4250000000000025,10.075000000000008,6.9,12.62499999999999);
        }
        if (shape.equals(FIVE_SODA)) {
            return m_49796_(0,0.09999999999999964,2.5,16,7.1,13.5);
        }
        if (shape.equals(SIX_SODA)) {
            return m_49796_(0,0.09999999999999964,2.5,16,7.1,13.5);
        }
        return shape;
    }

    /**
     * Since && binds tighter than ||, this reads (m_7078_() is false and the held item is this
     * block's item and SODA is below MAX_SODA) or the parent's answer; at SODA 6 the first part is
     * false and only super decides.
     */
    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext pUseContext) {
        return !pUseContext.m_7078_() && pUseContext.m_43722_().m_41720_() == this.m_5456_() &&
                state.m_61143_(SODA) < MAX_SODA || super.m_6864_(state, pUseContext);
    }

    /**
     * Only a GUARANA_SODA stack on a block below MAX_SODA changes anything; every other case,
     * including a full block at 6, returns PASS without touching the stack.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack stack = pPlayer.m_21120_(pHand);


       if (stack.m_41720_() == ModItems.GUARANA_SODA.get()) {
           int currentValue = pState.m_61143_(SODA);
            if (currentValue < MAX_SODA) {
                // Example: SODA 4 becomes 5 and FACING is carried over unchanged; the sound pitch
                // is 0.8 plus 0.4 times a random float from the level.
                pLevel.m_46597_(pPos, pState.m_61124_(SODA, currentValue + 1));
                pLevel.m_5594_(null, pPos, SoundEvents.f_144119_, SoundSource.BLOCKS, 1.0F, 0.8F + pLevel.f_46441_.m_188501_() * 0.4F);

               // The stack shrinks by one only when pPlayer.m_7500_() is false; otherwise the can
               // is added without consuming the item.
               if (!pPlayer.m_7500_()) {
                   stack.m_41774_(1);
               }

                return InteractionResult.SUCCESS;
            }
        }


        return InteractionResult.PASS;
    }

    /**
     * Maps FACING through rot and leaves SODA unchanged.
     */
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    /**
     * When the target position already holds this block, as allowed by m_6864_, the existing state
     * is kept, FACING included, and SODA rises by one, capped by Math.min: 5 becomes 6, and 6
     * stays 6. Otherwise a fresh one-can state takes its FACING from context.m_8125_() passed
     * through m_122424_().
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState blockstate = context.m_43725_().m_8055_(context.m_8083_());
        if (blockstate.m_60713_(this)) {
            return blockstate.m_61124_(SODA, Math.min(MAX_SODA, blockstate.m_61143_(SODA) + 1));
        } else {
            return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_())
                    .m_61124_(SODA, MIN_SODA);
        }
    }

    /**
     * Registers SODA and FACING; the constructor and every m_61124_ call on them depend on this.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(SODA, FACING);
    }
}
