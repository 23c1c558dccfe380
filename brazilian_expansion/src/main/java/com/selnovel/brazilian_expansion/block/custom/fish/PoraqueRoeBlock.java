/*
 * A roe block that can exist only on a sturdy upward face and that hatches into baby Poraque fish
 * when a delayed tick fires. Placement succeeds only where the target space holds water and the
 * support check passes. Placing the block schedules one tick 200 ticks later. That tick hatches
 * the roe if it is still waterlogged and supported, and otherwise just removes it. A hatch runs in
 * order: server-side particle bursts, then fish with their own small bursts and a weighted
 * variant, then replacing the block with water or air, then a sound.
 */
package com.selnovel.brazilian_expansion.block.custom.fish;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.custom.PoraqueEntity;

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

public class PoraqueRoeBlock extends Block implements SimpleWaterloggedBlock {
    // Spawn settings
    private static final int MIN_FISH_SPAWN = 2;
    private static final int MAX_FISH_SPAWN = 4;
    /**
     * Delay in game ticks between placement and the hatch check; at the normal rate of twenty
     * ticks per second, 200 is ten seconds.
     */
    private static final int HATCH_TICK_DELAY = 200;

    /**
     * A flat pad on the 16-unit block grid, spanning 3 to 13 on x and z (10 by 10 units, centred)
     * and 1.5 units tall, returned as the block's shape.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(3.0, 0.0, 3.0, 13.0, 1.5, 13.0);
    /**
     * The only state property; it decides what fluid the block reports and whether removal leaves
     * water or air behind.
     */
    private static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public PoraqueRoeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is waterlogged, matching the state the placement method returns.
        m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, true));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers the property so that states of this block carry it; the constructor and every
        // later read of WATERLOGGED depend on this.
        builder.m_61104_(WATERLOGGED);
    }

    @Override
    public VoxelShape m_5940_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return SHAPE;
    }

    @Override
    public boolean m_7898_(BlockState blockState, LevelReader levelReader, BlockPos blockPos) {
        // The roe survives only while the block directly below offers a sturdy upward face; its
        // own state plays no part.
        return mayPlaceOn(levelReader, blockPos.m_7495_());
    }

    /**
     * Returns a waterlogged state only when the fluid type at the spot is the one this block
     * reports when waterlogged and the support check passes. Otherwise it returns null, which
     * refuses the placement.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
        BlockPos blockpos = blockPlaceContext.m_8083_();
        Level level = blockPlaceContext.m_43725_();
        FluidState fluidstate = level.m_6425_(blockpos);
        if (fluidstate.m_76152_() == Fluids.f_76193_ && mayPlaceOn(level, blockpos.m_7495_())) {
            return this.m_49966_().m_61124_(WATERLOGGED, true);
        }
        return null;
    }

    @Override
    public void m_6807_(BlockState blockState, Level level, BlockPos blockPos, BlockState oldState, boolean isMoving) {
        // Only the server schedules the hatch, so the tick fires once, 200 ticks after placement,
        // and the client copy of the level never runs it.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            serverLevel.m_186460_(blockPos, this, HATCH_TICK_DELAY);
        }
    }

    public BlockState m_7417_(BlockState blockState, Direction direction, BlockState neighborState, LevelAccessor levelAccessor, BlockPos blockPos, BlockPos neighborPos) {
        // Runs when a neighbour changes. A waterlogged roe first schedules a tick for its water,
        // using the fluid's own delay, so the water keeps flowing around the pad.
        if (blockState.m_61143_(WATERLOGGED)) {
            levelAccessor.m_186469_(blockPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(levelAccessor));
        }

        // If the support below is gone, the roe is replaced by water or air depending on its
        // state; otherwise the inherited result is kept.
        if (!this.m_7898_(blockState, levelAccessor, blockPos)) {
            return blockState.m_61143_(WATERLOGGED) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_();
        } else {
            return super.m_7417_(blockState, direction, neighborState, levelAccessor, blockPos, neighborPos);
        }
    }

    public FluidState m_5888_(BlockState blockState) {
        // Reports the water fluid's state while waterlogged, and the inherited fluid state
        // otherwise.
        return blockState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(blockState);
    }

    @Override
    public void m_213897_(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, RandomSource randomSource) {
        // Both conditions are checked again because support or water may have been lost since
        // placement; failing either removes the roe without hatching any fish.
        if (this.m_7898_(blockState, serverLevel, blockPos) && blockState.m_61143_(WATERLOGGED)) {
            this.hatchRoe(serverLevel, blockPos, randomSource);
        } else {
            destroyBlock(serverLevel, blockPos);
        }
    }

    /**
     * Random ticks are off, so the only tick this block gets is the one scheduled at placement.
     */
    public boolean m_6724_(BlockState blockState) {
        return false;
    }

    @Override
    public void m_7892_(BlockState blockState, Level level, BlockPos blockPos, Entity entity) {
        // Only an entity of the one type compared here breaks the roe on contact; any other entity
        // has no effect.
        if (entity.m_6095_().equals(EntityType.f_20450_)) {
            this.destroyBlock(level, blockPos);
        }
    }

    /**
     * Checks the block at the given position for a sturdy upper face; callers pass the position
     * just below the roe.
     */
    private static boolean mayPlaceOn(BlockGetter blockGetter, BlockPos blockPos) {
        BlockState blockstate = blockGetter.m_8055_(blockPos);
        boolean isSturdyBlock = blockstate.m_60783_(blockGetter, blockPos, Direction.UP);
        return isSturdyBlock;
    }

    private void hatchRoe(ServerLevel level, BlockPos position, RandomSource random) {
        // Effects and fish come before the block is replaced, and the sound plays last at the same
        // position.
        spawnHatchEffects(level, position, random);
        spawnBabyFish(level, position, random);
        destroyBlock(level, position);

        // Play hatching sound
        level.m_5594_(null, position, SoundEvents.f_11828_, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    private void destroyBlock(Level level, BlockPos position) {
        // Reads the state now at the position instead of taking one as an argument, so the water
        // check is current: a waterlogged roe leaves water and a dry one leaves air.
        level.m_7731_(position, level.m_8055_(position).m_61143_(WATERLOGGED) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(), 3);
    }

    private void spawnHatchEffects(ServerLevel level, BlockPos position, RandomSource random) {
        // Rich particle spawn for Poraque
        for (int i = 0; i < 25; i++) {
            // Each horizontal offset is (d - 0.5) * 2.0 with d in [0, 1), so x and z stay within
            // one block of the centre; for example, d = 0.75 gives +0.5. Height runs from 0.2 to
            // 1.0 above the base.
            double x = position.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 2.0;
            double y = position.m_123342_() + 0.2 + random.m_188500_() * 0.8;
            double z = position.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 2.0;

            // Electric spark particles - Poraque's signature
            level.m_8767_(ParticleTypes.f_175830_,
                    x, y, z,
                    3, 0, 0.1, 0, 0.15);
        }

        // Water burst
        for (int i = 0; i < 8; i++) {
            // Water burst points sit 0.1 above the base and spread up to one block from the centre
            // on x and z.
            double x = position.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 2.0;
            double y = position.m_123342_() + 0.1;
            double z = position.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 2.0;

            level.m_8767_(ParticleTypes.f_123769_,
                    x, y, z,
                    1, 0, 0.05, 0, 0.2);
        }

        level.m_46796_(2001, position, Block.m_49956_(this.m_49966_()));
    }

    private void spawnBabyFish(ServerLevel level, BlockPos position, RandomSource random) {
        // Draws the fish count from the random source with bounds 2 and 5. Each fish is built,
        // placed and added on its own, so one failure does not stop the rest.
        int fishCount = random.m_216339_(2, 5);

        int spawnedCount = 0;

        for (int i = 0; i < fishCount; i++) {
            // For Poraque
            WaterAnimal babyFish = (WaterAnimal) ModEntities.PORAQUE.get().m_20615_(level);

            // Creation may give null or another type; that entry is skipped and not retried, so
            // fewer fish can hatch.
            if (babyFish != null && babyFish instanceof PoraqueEntity pirapuBaby) {

                // Spawn points lie within 1.5 blocks of the centre on x and z, because the random
                // term spans -0.5 to 0.5 and is multiplied by 3. They sit half a block up, with a
                // whole-number yaw below 360.
                double spawnX = position.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 3;
                double spawnY = position.m_123342_() + 0.5;
                double spawnZ = position.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 3;

                pirapuBaby.m_7678_(spawnX, spawnY, spawnZ, random.m_188503_(360), 0.0F);
                // The fish is flagged as a baby and given a negative age before its variant is
                // drawn.
                pirapuBaby.m_6863_(true);
                pirapuBaby.setAge(-24000);  // Baby set
                pirapuBaby.m_21530_();      // Never despawn
                setRandomVariant(pirapuBaby, random);
                // Adding can fail; the entity is then discarded and gets no birth effect.
                if (level.m_7967_(pirapuBaby)) {
                    spawnedCount++;
                    spawnFishBirthEffect(level, pirapuBaby, random);
                } else {
                    pirapuBaby.m_146870_();
                }
            }
        }
    }

    private void spawnFishBirthEffect(ServerLevel level, PoraqueEntity baby, RandomSource random) {
        // Electric burst when baby spawns
        for (int i = 0; i < 5; i++) {
            // Sparks fall within 0.25 of the fish horizontally and up to 0.3 above it, using the
            // position set before the add.
            double offsetX = baby.m_20185_() + (random.m_188500_() - 0.5) * 0.5;
            double offsetY = baby.m_20186_() + random.m_188500_() * 0.3;
            double offsetZ = baby.m_20189_() + (random.m_188500_() - 0.5) * 0.5;

            level.m_8767_(ParticleTypes.f_175830_,
                    offsetX, offsetY, offsetZ,
                    1, 0, 0.02, 0, 0.08);
        }

        // Water splash
        for (int i = 0; i < 3; i++) {
            // Splash particles cluster more tightly, within 0.15 horizontally and 0.2 upward.
            double offsetX = baby.m_20185_() + (random.m_188500_() - 0.5) * 0.3;
            double offsetY = baby.m_20186_() + random.m_188500_() * 0.2;
            double offsetZ = baby.m_20189_() + (random.m_188500_() - 0.5) * 0.3;

            level.m_8767_(ParticleTypes.f_123748_,
                    offsetX, offsetY, offsetZ,
                    1, 0, 0.02, 0, 0.05);
        }
    }

    private double getRandomFishPositionOffset(RandomSource random) {
        return (random.m_188500_() - 0.5) * 2.0;
    }

    /**
     * Specific method for setting variants for Poraque
     * @param baby The Poraque baby entity
     * @param random Random source
     */
    private void setRandomVariant(PoraqueEntity baby, RandomSource random) {
        // The thresholds are cumulative on one float in [0, 1). For example, 0.7 is not below 0.4
        // or 0.65 but is below 0.80, so it gives variant 2.
        float chance = random.m_188501_();

        if (chance < 0.4f) {
            baby.setVariant(0);  // 40%
        } else if (chance < 0.65f) {
            baby.setVariant(1);  // 25%
        } else if (chance < 0.80f) {
            baby.setVariant(2);  // 15%
        } else if (chance < 0.90f) {
            baby.setVariant(3);  // 10%
        } else if (chance < 0.95f) {
            baby.setVariant(4);  // 5%
        } else {
            // From 0.95 upward, the variant is drawn from the random source with bounds 5 and 10.
            baby.setVariant(random.m_216339_(5, 10));  // 5% - Special variants
        }
    }

    @Override
    public void m_214162_(BlockState blockState, Level level, BlockPos blockPos, RandomSource randomSource) {
        // Ambient visuals appear only while waterlogged, and each call rolls its chances
        // independently.
        if (blockState.m_61143_(WATERLOGGED)) {

            // A 1 in 15 chance per call of one slow-rising particle near the base, within 0.4 of
            // the centre horizontally.
            if (randomSource.m_188503_(15) == 0) {
                double x = blockPos.m_123341_() + 0.5 + (randomSource.m_188500_() - 0.5) * 0.8;
                double y = blockPos.m_123342_() + 0.1;
                double z = blockPos.m_123343_() + 0.5 + (randomSource.m_188500_() - 0.5) * 0.8;
                level.m_7106_(ParticleTypes.f_123795_, x, y, z, 0, 0.01, 0);
            }

            // Particles
            if (randomSource.m_188503_(30) == 0) {
                double x = blockPos.m_123341_() + 0.5 + (randomSource.m_188500_() - 0.5) * 1.2;
                double y = blockPos.m_123342_() + 0.3 + randomSource.m_188500_() * 0.4;
                double z = blockPos.m_123343_() + 0.5 + (randomSource.m_188500_() - 0.5) * 1.2;
                level.m_7106_(ParticleTypes.f_175830_, x, y, z, 0, 0, 0);

                if (randomSource.m_188503_(5) == 0) {
                    for (int i = 0; i < 3; i++) {
                        double sparkleX = blockPos.m_123341_() + 0.5 + (randomSource.m_188500_() - 0.5) * 1.5;
                        double sparkleY = blockPos.m_123342_() + 0.2 + randomSource.m_188500_() * 0.6;
                        double sparkleZ = blockPos.m_123343_() + 0.5 + (randomSource.m_188500_() - 0.5) * 1.5;

                        // Sparkle speeds range from -0.05 to 0.05 sideways and from 0 to 0.05
                        // upward.
                        double speedX = (randomSource.m_188500_() - 0.5) * 0.1;
                        double speedY = randomSource.m_188500_() * 0.05;
                        double speedZ = (randomSource.m_188500_() - 0.5) * 0.1;

                        level.m_7106_(ParticleTypes.f_175830_, sparkleX, sparkleY, sparkleZ, speedX, speedY, speedZ);
                    }
                }
            }

            // A 1 in 50 chance of one more particle half a block above the base, within half a
            // block of the centre horizontally.
            if (randomSource.m_188503_(50) == 0) {
                double enchantX = blockPos.m_123341_() + 0.5 + (randomSource.m_188500_() - 0.5) * 1.0;
                double enchantY = blockPos.m_123342_() + 0.5;
                double enchantZ = blockPos.m_123343_() + 0.5 + (randomSource.m_188500_() - 0.5) * 1.0;
                level.m_7106_(ParticleTypes.f_175827_, enchantX, enchantY, enchantZ, 0, 0, 0);
            }
        }
    }
}
