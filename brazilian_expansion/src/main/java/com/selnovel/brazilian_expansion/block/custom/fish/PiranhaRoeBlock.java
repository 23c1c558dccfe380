/*
 * Implements a thin roe pad that exists only in water and hatches baby PiranhaRedEntity fish.
 * Placement needs still water and a sturdy block below, and the placed state is always
 * waterlogged. Placing also schedules a single block tick 200 ticks later, because random ticking
 * is off. When that tick fires, hatchRoe plays particles, spawns two to four babies with a
 * weighted random variant, turns the block into water or air, and plays a sound. Losing support,
 * losing the water, or contact with one particular entity type removes the roe without hatching.
 */
package com.selnovel.brazilian_expansion.block.custom.fish;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.custom.PiranhaRedEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PiranhaRoeBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * Bounds for the hatch count. spawnBabyFish passes MAX_FISH_SPAWN + 1 as an exclusive upper
     * bound, so 2, 3 or 4 fish are attempted.
     */
    private static final int MIN_FISH_SPAWN = 2;
    private static final int MAX_FISH_SPAWN = 4;
    /**
     * Delay in game ticks between placement and the one scheduled tick that either hatches or
     * removes the roe.
     */
    private static final int HATCH_TICK_DELAY = 200;
    /**
     * Outline in sixteenths of a block: a 10 by 10 pad from 3 to 13 on x and z, 1.5 high, resting
     * on the floor.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(3.0, 0.0, 3.0, 13.0, 1.5, 13.0);

    private static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public PiranhaRoeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is waterlogged, which matches what getStateForPlacement returns.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(WATERLOGGED, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // WATERLOGGED must be registered here, or every getValue and setValue call on it in this
        // class would fail at runtime.
        builder.m_61104_(WATERLOGGED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Survival depends only on the upward face of the block below being sturdy; water is not
        // checked here.
        return mayPlaceOn(level, pos.m_7495_());
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        Level level = context.m_43725_();
        FluidState fluidstate = level.m_6425_(blockpos);

        // The fluid type must equal still water, so flowing water is rejected. Support below must
        // also be sturdy, and returning null cancels the placement.
        return (fluidstate.m_76152_() == Fluids.f_76193_ && mayPlaceOn(level, blockpos.m_7495_()))
                ? this.m_49966_().m_61124_(WATERLOGGED, true)
                : null;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Schedules on the server only. This is the sole source of ticks, because
        // isRandomlyTicking returns false.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            serverLevel.m_186460_(pos, this, HATCH_TICK_DELAY);
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Schedules a water tick using water's own delay, so surrounding water keeps flowing
        // around the roe.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        // Once the support below is gone, the block becomes a water source if waterlogged and air
        // otherwise, so the roe never floats.
        if (!this.m_7898_(state, level, pos)) {
            return state.m_61143_(WATERLOGGED) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_();
        }

        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // While waterlogged, the block reports a still water source, so fluid logic treats it as
        // holding water.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Runs HATCH_TICK_DELAY ticks after placement. If support is missing, or WATERLOGGED has
        // become false (for example, water removed through the waterlogged interface), the roe is
        // removed and no fish spawn.
        if (!this.m_7898_(state, level, pos) || !state.m_61143_(WATERLOGGED)) {
            destroyBlock(level, pos);
            return;
        }

        hatchRoe(level, pos, random);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Hatching therefore depends only on the tick scheduled in onPlace.
        return false;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Only this one vanilla entity type destroys the roe, and nothing hatches. Any other
        // entity inside the block has no effect.
        if (entity.m_6095_().equals(EntityType.f_20450_)) {
            destroyBlock(level, pos);
        }
    }

    private static boolean mayPlaceOn(BlockGetter level, BlockPos pos) {
        // Tests the upward face of pos itself; callers pass the position below the roe.
        BlockState belowState = level.m_8055_(pos);
        boolean isSturdy = belowState.m_60783_(level, pos, Direction.UP);

        return isSturdy;
    }

    private void hatchRoe(ServerLevel level, BlockPos pos, RandomSource random) {
        // Order: effects, then fish, then the block is replaced, then the sound plays at the
        // now-cleared position.
        spawnHatchEffects(level, pos, random);
        spawnBabyFish(level, pos, random);
        destroyBlock(level, pos);
        level.m_5594_(null, pos, SoundEvents.f_11828_,
                SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    private void destroyBlock(Level level, BlockPos pos) {
        // Reads the live state at pos to choose water or air, so it must run while the roe is
        // still there. Flag 3 updates neighbours and sends the change to clients.
        level.m_7731_(pos, level.m_8055_(pos).m_61143_(WATERLOGGED) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(), 3);
    }

    private void spawnHatchEffects(ServerLevel level, BlockPos pos, RandomSource random) {
        for (int i = 0; i < 15; i++) {
            // Fifteen bursts fall within ±0.75 of the centre horizontally and 0.2 to 0.7 above the
            // base. For example, a draw of 0.9 gives x = pos.x + 0.5 + 0.6.
            double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 1.5;
            double y = pos.m_123342_() + 0.2 + random.m_188500_() * 0.5;
            double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 1.5;

            level.m_8767_(ParticleTypes.f_123795_, x, y, z, 2, 0.0, 0.1, 0.0, 0.1);
        }

        for (int i = 0; i < 8; i++) {
            // Eight more particles spread over a wider ±1.0 square at floor height.
            double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 2.0;
            double y = pos.m_123342_() + 0.1;
            double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 2.0;

            level.m_8767_(ParticleTypes.f_123769_, x, y, z, 1, 0.0, 0.05, 0.0, 0.2);
        }

        // Fires a level event carrying this block's default state id, so clients can show effects
        // for this block.
        level.m_46796_(2001, pos, Block.m_49956_(this.m_49966_()));
    }

    private void spawnBabyFish(ServerLevel level, BlockPos pos, RandomSource random) {
        int fishCount = random.m_216339_(MIN_FISH_SPAWN, MAX_FISH_SPAWN + 1);
        int spawnedCount = 0;

        for (int i = 0; i < fishCount; i++) {
            // Creates one fresh entity per attempt. A null result or one that is not a
            // PiranhaRedEntity is skipped, so fewer fish than fishCount may appear.
            WaterAnimal babyFish = (WaterAnimal) ModEntities.PIRANHA.get().m_20615_(level);

            if (babyFish != null && babyFish instanceof PiranhaRedEntity pirapuBaby) {
                // Spread is ±1.5 blocks around the centre, half a block up. For example, a draw of
                // 0.1 gives x = pos.x + 0.5 − 1.2 = pos.x − 0.7; yaw is a random whole degree
                // below 360.
                double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 3.0;
                double y = pos.m_123342_() + 0.5;
                double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 3.0;

                pirapuBaby.m_7678_(x, y, z, random.m_188503_(360), 0.0F);

                // The fish is marked as a baby, given age −24000 and made persistent, all before
                // it joins the world.
                pirapuBaby.m_6863_(true);
                pirapuBaby.setAge(-24000);
                pirapuBaby.m_21530_();

                setRandomVariant(pirapuBaby, random);

                // If the level refuses the entity, it is discarded and no birth effect plays.
                if (level.m_7967_(pirapuBaby)) {
                    spawnedCount++;
                    spawnFishBirthEffect(level, pirapuBaby, random);
                } else {
                    pirapuBaby.m_146870_();
                }
            }
        }
    }

    private void spawnFishBirthEffect(ServerLevel level, PiranhaRedEntity baby, RandomSource random) {
        for (int i = 0; i < 3; i++) {
            // Three particles within ±0.15 horizontally and up to 0.2 above the newborn's
            // position.
            double x = baby.m_20185_() + (random.m_188500_() - 0.5) * 0.3;
            double y = baby.m_20186_() + random.m_188500_() * 0.2;
            double z = baby.m_20189_() + (random.m_188500_() - 0.5) * 0.3;

            level.m_8767_(ParticleTypes.f_123748_, x, y, z, 1, 0.0, 0.02, 0.0, 0.05);
        }
    }

    private double getRandomFishPositionOffset(RandomSource random) {
        // Gives a uniform offset in [−1.0, 1.0).
        return (random.m_188500_() - 0.5) * 2.0;
    }

    private void setRandomVariant(PiranhaRedEntity baby, RandomSource random) {
        // Cumulative thresholds on a float in [0, 1): variant 0 at 40%, 1 at 25% (0.4–0.65), 2 at
        // 15% (0.65–0.8), 3 at 10% (0.8–0.9). A draw of 0.9 or more sets nothing, leaving the
        // entity's existing variant.
        float chance = random.m_188501_();
        if (chance < 0.4f) {
            baby.setVariant(0);
        } else if (chance < 0.65f) {
            baby.setVariant(1);
        } else if (chance < 0.8f) {
            baby.setVariant(2);
        } else if (chance < 0.9f) {
            baby.setVariant(3);
        }
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Client-side ambience. Only when waterlogged, and on about 1 call in 20, one slowly
        // rising particle appears within ±0.4 of the centre.
        if (state.m_61143_(WATERLOGGED) && random.m_188503_(20) == 0) {
            double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.8;
            double y = pos.m_123342_() + 0.1;
            double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.8;

            level.m_7106_(ParticleTypes.f_123795_, x, y, z, 0.0, 0.01, 0.0);
        }
    }
}
