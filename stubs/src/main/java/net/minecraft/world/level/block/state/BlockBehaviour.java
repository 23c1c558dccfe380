// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block.state;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The behaviour a block has in the world. The level calls these methods where the game would:
 * use on right click, onPlace/onRemove when the block at a position changes, updateShape on the
 * neighbours of a changed position, tick for a scheduled tick, randomTick for a random tick,
 * entityInside for entities in the cell.
 */
public abstract class BlockBehaviour {
    /** The properties the block was made with. */
    protected final Properties properties;
    /** hasCollision */
    protected final boolean f_60443_;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
        this.f_60443_ = properties.hasCollision;
    }

    /** use: right click on the block; PASS by default */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** onPlace: the block was just set at pos (old is the state before) */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    /** onRemove: the state at pos is being replaced by newState; drops the block entity of a removed entity block */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_60734_() != newState.m_60734_() && level.m_7702_(pos) != null) {
            level.removeBlockEntity(pos);
        }
    }

    /** updateShape: a neighbour in the given direction changed; the returned state replaces this one */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    /** canSurvive: true by default */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    /** canBeReplaced (by placing the item of the context): replaceable blocks other than the placed one */
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return properties.replaceable && (context.m_43722_().m_41619_() || context.m_43722_().m_41720_() != ((Block) this).m_5456_());
    }

    /** tick: a scheduled tick came due */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** randomTick: by default the same as a scheduled tick */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        this.m_213897_(state, level, pos, random);
    }

    /** isRandomlyTicking: from the properties (randomTicks) */
    public boolean m_6724_(BlockState state) {
        return properties.randomTicks;
    }

    /** entityInside: an entity's box overlaps this block's cell */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    /** getShape (outline), in block units; the full cube by default */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return VoxelShape.block();
    }

    /** getCollisionShape: the outline shape, or empty for blocks without collision */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.f_60443_ ? this.m_5940_(state, level, pos, context) : VoxelShape.empty();
    }

    /** getFluidState: no fluid by default */
    public FluidState m_5888_(BlockState state) {
        return FluidState.empty();
    }

    /** rotate: unchanged by default */
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    /** isPathfindable: land paths go through blocks without collision */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return !this.f_60443_;
    }

    /** getRenderShape */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /** Whether this is the air block. */
    public boolean isAirBlock() {
        return properties.air;
    }

    /** Whether placing another block may replace this one. */
    public boolean replaceable() {
        return properties.replaceable;
    }

    /** Whether the block collides. */
    public boolean hasCollision() {
        return this.f_60443_;
    }

    /** Hardness. */
    public float destroyTime() {
        return properties.destroyTime;
    }

    /** Block properties builder. */
    public static class Properties {
        float destroyTime;
        boolean hasCollision = true;
        boolean randomTicks;
        boolean air;
        boolean replaceable;

        private Properties() {
        }

        /** of: fresh properties */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** strength(destroyTime, explosionResistance) */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            return this;
        }

        /** strength(both) */
        public Properties m_60978_(float strength) {
            return this.m_60913_(strength, strength);
        }

        /** noOcclusion */
        public Properties m_60955_() {
            return this;
        }

        /** noCollission (also no occlusion) */
        public Properties m_60910_() {
            this.hasCollision = false;
            return this;
        }

        /** instabreak */
        public Properties m_60966_() {
            return this.m_60978_(0.0F);
        }

        /** randomTicks */
        public Properties m_60977_() {
            this.randomTicks = true;
            return this;
        }

        /** air */
        public Properties m_60996_() {
            this.air = true;
            return this;
        }

        /** replaceable */
        public Properties m_280170_() {
            this.replaceable = true;
            return this;
        }
    }
}
