/*
 * Placement accepts the roe only where the fluid is water and the floor below is sturdy, and each
 * placement on the server queues one scheduled tick. Random ticks are off, so that tick alone
 * decides what happens next. It checks the floor and the waterlogged flag again: if both hold, it
 * sends particles, hatches two to four babies through the subclass's hatchling, removes the roe
 * and plays a sound, and otherwise it only removes the roe. Before then, a neighbour update that
 * finds the floor gone turns the roe into water or air at once, so that roe never hatches.
 */
package com.selnovel.brazilian_expansion.block.custom.fish;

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

/**
 * Roe of the payara and the arowana, which live as the other roe blocks of this package: only in
 * water on a sturdy floor, a boat breaks them, and the one tick queued at placement, 200 ticks on,
 * hatches two to four persistent baby fish, or removes the roe without fish once it has lost its
 * floor or water. A subclass makes the baby of its fish.
 */
public abstract class FishRoeBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * Both bounds are inclusive: spawnBabyFish asks for a number from MIN_FISH_SPAWN to
     * MAX_FISH_SPAWN + 1 with the upper end exclusive, so a clutch is 2, 3 or 4 fish.
     */
    private static final int MIN_FISH_SPAWN = 2;
    private static final int MAX_FISH_SPAWN = 4;
    /**
     * Delay of the hatch tick in game ticks, which at 20 ticks a second is 10 seconds after
     * placement.
     */
    private static final int HATCH_TICK_DELAY = 200;
    /**
     * In sixteenths of a block: a 10 by 10 pad centred on the block (3 to 13 on x and z), 1.5
     * high.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(3.0, 0.0, 3.0, 13.0, 1.5, 13.0);

    private static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    protected FishRoeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, true));
    }

    /** A baby of this roe's fish, made in the level with its age and variant set; null if none. */
    protected abstract WaterAnimal hatchling(ServerLevel level, RandomSource random);

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registering the property here is what lets the states carry WATERLOGGED, because reading
        // or setting an unregistered property on a state throws.
        builder.m_61104_(WATERLOGGED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Placement, neighbour updates and the hatch tick all share this rule: the block below
        // must offer a sturdy top face, so the roe cannot rest on water or air.
        BlockPos below = pos.m_7495_();
        return level.m_8055_(below).m_60783_(level, below, Direction.UP);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        Level level = context.m_43725_();
        // A null result refuses the placement instead of placing a dry roe.
        return level.m_6425_(pos).m_76152_() == Fluids.f_76193_ && this.m_7898_(this.m_49966_(), level, pos)
                ? this.m_49966_().m_61124_(WATERLOGGED, true)
                : null;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // The client skips this because only the server level holds the tick schedule, and the
        // tick is queued however the block comes to be placed.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            serverLevel.m_186460_(pos, this, HATCH_TICK_DELAY);
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // A waterlogged roe schedules a water tick on each update, so its water can flow into
        // spaces that open beside it.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        if (!this.m_7898_(state, level, pos)) {
            // Losing the floor replaces the roe through the return value, with no hatching, and a
            // waterlogged roe leaves a water block so its water is not lost.
            return state.m_61143_(WATERLOGGED) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged roe reports a still water source rather than a falling one.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Both conditions are read again because the floor or the water may have gone during the
        // 200 ticks, and failing either removes the roe with no fish and no effects.
        if (!this.m_7898_(state, level, pos) || !state.m_61143_(WATERLOGGED)) {
            destroyBlock(level, pos);
            return;
        }
        spawnHatchEffects(level, pos, random);
        spawnBabyFish(level, pos, random);
        destroyBlock(level, pos);
        // The sound comes last, after the roe is gone, at full volume and normal pitch.
        level.m_5594_(null, pos, SoundEvents.f_11828_, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // With random ticks off, only the scheduled hatch tick changes the roe, while the client
        // display ticks below still run.
        return false;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // The entity type is compared by exact equality, so only entities of that one type remove
        // the roe, and they do so without any hatching.
        if (entity.m_6095_().equals(EntityType.f_20450_)) {
            destroyBlock(level, pos);
        }
    }

    private void destroyBlock(Level level, BlockPos pos) {
        // The state at pos is read again, so a waterlogged roe leaves water and a dry one leaves
        // air, and flag 3 both updates neighbours and sends the change to clients.
        level.m_7731_(pos, level.m_8055_(pos).m_61143_(WATERLOGGED) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(), 3);
    }

    private void spawnHatchEffects(ServerLevel level, BlockPos pos, RandomSource random) {
        // Fifteen bursts of two particles each, spread over a 1.5-block square around the centre
        // at 0.2 to 0.7 blocks up.
        for (int i = 0; i < 15; i++) {
            double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 1.5;
            double y = pos.m_123342_() + 0.2 + random.m_188500_() * 0.5;
            double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 1.5;
            level.m_8767_(ParticleTypes.f_123795_, x, y, z, 2, 0.0, 0.1, 0.0, 0.1);
        }
        for (int i = 0; i < 8; i++) {
            double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 2.0;
            double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 2.0;
            level.m_8767_(ParticleTypes.f_123769_, x, pos.m_123342_() + 0.1, z, 1, 0.0, 0.05, 0.0, 0.2);
        }
        level.m_46796_(2001, pos, Block.m_49956_(this.m_49966_()));
    }

    private void spawnBabyFish(ServerLevel level, BlockPos pos, RandomSource random) {
        // For example, a draw of 3 makes three hatchling calls, and any null result is skipped, so
        // fewer fish can appear but never more than four.
        int fishCount = random.m_216339_(MIN_FISH_SPAWN, MAX_FISH_SPAWN + 1);
        for (int i = 0; i < fishCount; i++) {
            WaterAnimal baby = hatchling(level, random);
            if (baby == null) {
                continue;
            }
            // Each baby lands within 1.5 blocks of the centre on x and z, half a block above the
            // base, with a yaw of 0 to 359 degrees and a level pitch.
            double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 3.0;
            double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 3.0;
            baby.m_7678_(x, pos.m_123342_() + 0.5, z, random.m_188503_(360), 0.0F);
            // Marks the baby persistent, so the hatchlings are not despawned like ordinary wild
            // fish.
            baby.m_21530_();
            // Only a baby the level accepted gets the three particles, and one it refused is
            // discarded rather than left created but unspawned.
            if (level.m_7967_(baby)) {
                for (int j = 0; j < 3; j++) {
                    level.m_8767_(ParticleTypes.f_123748_, baby.m_20185_() + (random.m_188500_() - 0.5) * 0.3,
                            baby.m_20186_() + random.m_188500_() * 0.2, baby.m_20189_() + (random.m_188500_() - 0.5) * 0.3,
                            1, 0.0, 0.02, 0.0, 0.05);
                }
            } else {
                baby.m_146870_();
            }
        }
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Client display only: while the roe is waterlogged, about one call in 20 shows a single
        // particle within 0.4 blocks of the centre, drifting slowly up.
        if (state.m_61143_(WATERLOGGED) && random.m_188503_(20) == 0) {
            double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.8;
            double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.8;
            level.m_7106_(ParticleTypes.f_123795_, x, pos.m_123342_() + 0.1, z, 0.0, 0.01, 0.0);
        }
    }
}
