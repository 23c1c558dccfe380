/*
 * Implements a roe block that hatches ApaiariEntity fish after a delay. Placement needs the fluid
 * at the position to be Fluids.f_76193_, plus support on the block below. On the server, m_6807_
 * then schedules a tick HATCH_TICK_DELAY ticks ahead. When that tick runs, m_213897_ hatches the
 * roe or just removes it, depending on support and WATERLOGGED at that moment. Hatching shows
 * particles, spawns between MIN_FISH_SPAWN and MAX_FISH_SPAWN young fish with random variants,
 * replaces the block through destroyBlock and plays a sound. Losing support, or contact with an
 * entity of type EntityType.f_20450_, removes the roe without fish.
 */
package com.selnovel.brazilian_expansion.block.custom.fish;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.custom.ApaiariEntity;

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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ApaiariRoeBlock extends Block implements SimpleWaterloggedBlock {
    private static final int MIN_FISH_SPAWN = 2;
    private static final int MAX_FISH_SPAWN = 4;
    /**
     * Number of ticks between the block being set and the hatch decision in m_213897_.
     */
    private static final int HATCH_TICK_DELAY = 200;
    protected static final VoxelShape SHAPE = Block.m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 1.5D, 13.0D);
    private static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * The default state is waterlogged and m_5573_ also sets WATERLOGGED true, so a freshly placed
     * roe always starts waterlogged.
     */
    public ApaiariRoeBlock(Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    /**
     * Survival depends only on the block below, via mayPlaceOn; the roe's own fluid is not part of
     * this test.
     */
    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return mayPlaceOn(level, pos.m_7495_());
    }

    /**
     * Both conditions are required; the fluid type must equal Fluids.f_76193_ exactly, and in any
     * other case null is returned instead of a state.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        Level level = context.m_43725_();
        FluidState fluidstate = level.m_6425_(blockpos);
        if (fluidstate.m_76152_() == Fluids.f_76193_ && mayPlaceOn(level, blockpos.m_7495_())) {
            return this.m_49966_().m_61124_(WATERLOGGED, true);
        }
        return null;
    }

    /**
     * Acts only when f_46443_ is false and the level is a ServerLevel; each call schedules one
     * tick at this position.
     */
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            serverLevel.m_186460_(pos, this, HATCH_TICK_DELAY);
        }
    }

    /**
     * While WATERLOGGED, each neighbour update schedules a fluid tick at this position using the
     * fluid's own delay.
     */
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        // Losing the support below swaps the roe for water (air once drained) at once, without hatching.
        if (!this.m_7898_(state, level, pos)) {
            return state.m_61143_(WATERLOGGED) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    /**
     * The decision is made at tick time: with support below and WATERLOGGED still true the roe
     * hatches; otherwise destroyBlock replaces it and no fish appear.
     */
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (this.m_7898_(state, level, pos) && state.m_61143_(WATERLOGGED)) {
            hatchRoe(level, pos, random);
        } else {
            destroyBlock(level, pos);
        }
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return false; // We're using scheduled ticks instead
    }

    /**
     * Contact by an entity whose type equals EntityType.f_20450_ removes the roe without hatching;
     * other entities have no effect here.
     */
    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (entity.m_6095_().equals(EntityType.f_20450_)) {
            destroyBlock(level, pos);
        }
    }

    /**
     * Returns the m_60783_ result for the UP face of the block at pos; callers always pass the
     * position below the roe.
     */
    private static boolean mayPlaceOn(BlockGetter level, BlockPos pos) {
        BlockState belowState = level.m_8055_(pos);
        boolean isSturdy = belowState.m_60783_(level, pos, Direction.UP);
        return isSturdy;
    }

    /**
     * Effects and fish come first, then the block is replaced and the sound plays; destroyBlock
     * must still find this block at pos, because it reads WATERLOGGED from the state there.
     */
    private void hatchRoe(ServerLevel level, BlockPos pos, RandomSource random) {
        spawnHatchEffects(level, pos, random);
        spawnBabyFish(level, pos, random);
        destroyBlock(level, pos);
        level.m_5594_(null, pos, SoundEvents.f_11828_, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    /**
     * Replaces the block with Blocks.f_49990_ if the current state is WATERLOGGED, otherwise with
     * Blocks.f_50016_, passing flag 3 to m_7731_; the state at pos must still have the WATERLOGGED
     * property.
     */
    private void destroyBlock(Level level, BlockPos pos) {
        level.m_7731_(pos, level.m_8055_(pos).m_61143_(WATERLOGGED) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(), 3);
    }

    /**
     * Fifteen bursts of two particles are spread by (r - 0.5) * 1.5 horizontally, so ±0.75 around
     * the centre for r between 0 and 1, at 0.2 to 0.7 up. Eight single particles follow at 0.1 up,
     * spread ±1.0. The closing m_46796_ event uses the default state's id, not the current
     * state's.
     */
    private void spawnHatchEffects(ServerLevel level, BlockPos pos, RandomSource random) {
        for (int i = 0; i < 15; i++) {
            double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 1.5;
            double y = pos.m_123342_() + 0.2 + random.m_188500_() * 0.5;
            double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 1.5;

            level.m_8767_(ParticleTypes.f_123795_, x, y, z, 2, 0, 0.1, 0, 0.1);
        }

        for (int i = 0; i < 8; i++) {
            double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 2.0;
            double y = pos.m_123342_() + 0.1;
            double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 2.0;
            level.m_8767_(ParticleTypes.f_123769_, x, y, z, 1, 0, 0.05, 0, 0.2);
        }

        level.m_46796_(2001, pos, Block.m_49956_(m_49966_()));
    }

    /**
     * Draws the count from m_216339_ with bounds 2 and 5. Each fish is placed within ±1.5 of the
     * centre, half a block up, with a random yaw below 360, and gets age -24000 and a variant
     * before being added. If the level refuses a fish, it is passed to m_146870_.
     */
    private void spawnBabyFish(ServerLevel level, BlockPos pos, RandomSource random) {
        int fishCount = random.m_216339_(MIN_FISH_SPAWN, MAX_FISH_SPAWN + 1);
        int spawnedCount = 0;

        for (int i = 0; i < fishCount; i++) {
            WaterAnimal babyFish = ModEntities.APAIARI.get().m_20615_(level);

            // A null or non-ApaiariEntity result skips that iteration, so fewer fish than
            // fishCount can appear.
            if (babyFish != null && babyFish instanceof ApaiariEntity pirapuBaby) {
                double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 3.0;
                double y = pos.m_123342_() + 0.5;
                double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 3.0;

                pirapuBaby.m_7678_(x, y, z, random.m_188503_(360), 0);

                pirapuBaby.m_6863_(true);
                pirapuBaby.setAge(-24000);
                pirapuBaby.m_21530_();

                setRandomVariant(pirapuBaby, random);

                if (level.m_7967_(pirapuBaby)) {
                    spawnedCount++;

                    spawnFishBirthEffect(level, pirapuBaby, random);
                } else {
                    pirapuBaby.m_146870_();
                }
            }
        }
    }

    private void spawnFishBirthEffect(ServerLevel level, ApaiariEntity apaiari, RandomSource random) {
        for (int i = 0; i < 3; i++) {
            double x = apaiari.m_20185_() + (random.m_188500_() - 0.5) * 0.3;
            double y = apaiari.m_20186_() + random.m_188500_() * 0.2;
            double z = apaiari.m_20189_() + (random.m_188500_() - 0.5) * 0.3;

            level.m_8767_(ParticleTypes.f_123748_, x, y, z, 1, 0, 0.02, 0, 0.05);
        }
    }

    private double getRandomFishPositionOffset(RandomSource random) {
        return (random.m_188500_() - 0.5) * 2.0;
    }

    /**
     * Bands on one float: below 0.4 gives 0, 0.4–0.65 gives 1, 0.65–0.8 gives 2, 0.8–0.9 gives 3,
     * 0.9–0.95 gives 4, and the rest draws from m_216339_(5, 11); for example 0.7 falls in the
     * third band and yields variant 2.
     */
    private void setRandomVariant(ApaiariEntity pirapu, RandomSource random) {
        float chance = random.m_188501_();

        if (chance < 0.4F) {
            pirapu.setVariant(0);
        }
        else if (chance < 0.65F) {
            pirapu.setVariant(1);
        }
        else if (chance < 0.8F) {
            pirapu.setVariant(2);
        }
        else if (chance < 0.9F) {
            pirapu.setVariant(3);
        }
        else if (chance < 0.95F) {
            pirapu.setVariant(4);
        }
        else {
            pirapu.setVariant(random.m_216339_(5, 11));
        }
    }

    /**
     * Only while WATERLOGGED and when m_188503_(20) returns 0, one particle is added 0.1 above the
     * block's base within ±0.4 of the centre, moving upward at 0.01.
     */
    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(WATERLOGGED) && random.m_188503_(20) == 0) {
            double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.8;
            double y = pos.m_123342_() + 0.1;
            double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.8;

            level.m_7106_(ParticleTypes.f_123795_, x, y, z, 0, 0.01, 0);
        }
    }
}
