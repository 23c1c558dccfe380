// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

/** The dispenser (or other block) that is dispensing: its level and position. */
public class BlockSource {
    private final ServerLevel level;
    private final BlockPos pos;

    public BlockSource(ServerLevel level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    /** getPos */
    public BlockPos m_7961_() { return pos; }

    /** getBlockState: the block's current state */
    public BlockState m_6414_() { return level.m_8055_(pos); }

    /** getLevel */
    public ServerLevel m_7727_() { return level; }
}
