// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Extra data of a block at one position. The level makes it when an entity block is set, gives it
 * the level, ticks it through the block's ticker and drops it when the block goes. saveAdditional
 * and load are there for the mod's overrides; nothing is saved or loaded here.
 */
public abstract class BlockEntity implements ICapabilityProvider {
    private final BlockEntityType<?> type;
    /** level */
    @Nullable
    protected Level f_58857_;
    /** worldPosition */
    protected final BlockPos f_58858_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    /** getType */
    public BlockEntityType<?> m_58903_() {
        return this.type;
    }

    /** getBlockPos */
    public BlockPos m_58899_() {
        return this.f_58858_;
    }

    /** getBlockState */
    public BlockState m_58900_() {
        return this.blockState;
    }

    /** Set by the level when it adds or updates the block entity. */
    public void setLevelAndState(Level level, BlockState state) {
        this.f_58857_ = level;
        this.blockState = state;
    }

    /** setChanged: the data changed; the state kept here is refreshed from the level (nothing is saved) */
    public void m_6596_() {
        if (this.f_58857_ != null) {
            this.blockState = this.f_58857_.m_8055_(this.f_58858_);
        }
    }

    /** setChanged(level, pos, state): static form used from tickers; would mark the chunk for saving, and nothing is saved here */
    protected static void m_155232_(Level level, BlockPos pos, BlockState state) {
    }

    /** load: reads the data written by saveAdditional */
    public void m_142466_(CompoundTag tag) {
    }

    /** saveAdditional: writes this block entity's data */
    protected void m_183515_(CompoundTag tag) {
    }

    /** Forge onLoad: called once when the level adds the block entity */
    public void onLoad() {
    }

    private boolean removed;

    /** Forge invalidateCaps: called when the block entity is removed */
    public void invalidateCaps() {
        removed = true;
    }

    /** isRemoved: true once the level has removed this block entity */
    public boolean m_58901_() {
        return removed;
    }

    /** Forge getCapability: none by default */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return LazyOptional.empty();
    }
}
