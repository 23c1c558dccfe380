// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Per-tick work of a block entity, handed out by the block's getTicker. */
@FunctionalInterface
public interface BlockEntityTicker<T extends BlockEntity> {
    /** tick */
    void m_155252_(Level level, BlockPos pos, BlockState state, T blockEntity);
}
