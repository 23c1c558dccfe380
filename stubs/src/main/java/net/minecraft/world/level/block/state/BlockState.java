// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** One combination of property values of a block. Instances are shared (compare with ==). */
public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    /** getValues: each property's value */
    public Map<Property<?>, Comparable<?>> m_61148_() {
        return values;
    }

    /** getBlock */
    public Block m_60734_() {
        return owner;
    }

    /** is(block) */
    public boolean m_60713_(Block block) {
        return owner == block;
    }

    /** is(tag): the block is in the block tag */
    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(owner);
    }

    /** getValue */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        return (T) v;
    }

    /** setValue: the state with the property set (the value must be one the property allows) */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        if (!property.values().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        }
        if (values.get(property).equals(value)) {
            return this;
        }
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        return owner.stateDefinition().state(next);
    }

    /** isAir */
    public boolean m_60795_() {
        return owner.isAirBlock();
    }

    /** getFluidState */
    public FluidState m_60819_() {
        return owner.m_5888_(this);
    }

    /** canSurvive */
    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return owner.m_7898_(this, level, pos);
    }

    /** canBeReplaced (plain): air, fluids and plants without collision can be replaced */
    public boolean m_247087_() {
        return owner.replaceable();
    }

    /** isSolid: the block has a collision box */
    public boolean m_280296_() {
        return !owner.isAirBlock() && owner.hasCollision() && !(owner instanceof LiquidBlock);
    }

    /** blocksMotion: solid, and not a block entities move through (cobweb) */
    public boolean m_280555_() {
        return this.m_280296_() && owner != Blocks.f_50033_;
    }

    /** getDestroySpeed (hardness) */
    public float m_60800_(BlockGetter level, BlockPos pos) {
        return owner.destroyTime();
    }

    /** isFaceSturdy: the block's collision shape covers the whole face */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        return owner.m_5939_(this, level, pos, CollisionContext.m_82749_()).coversFace(face);
    }

    /** isRedstoneConductor (plain): a full solid cube */
    public boolean m_60804_(BlockGetter level, BlockPos pos) {
        return owner.hasCollision() && owner.m_5939_(this, level, pos, CollisionContext.m_82749_()).isFullBlock();
    }

    /** entityCanStandOn: the top face is sturdy */
    public boolean m_60634_(BlockGetter level, BlockPos pos, Entity entity) {
        return m_60783_(level, pos, Direction.UP);
    }

    /** isPathfindable */
    public boolean m_60647_(BlockGetter level, BlockPos pos, PathComputationType type) {
        return owner.m_7357_(this, level, pos, type);
    }

    /** Forge getSoundType */
    public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) {
        return owner.soundType();
    }

    @Override
    public String toString() {
        return owner + (values.isEmpty() ? "" : values.toString());
    }
}
