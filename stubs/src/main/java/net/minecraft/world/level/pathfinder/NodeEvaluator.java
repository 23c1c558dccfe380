// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Says how block positions count for a mob's movement. This stand-in classifies a position from
 * the block there and the one below: water, walkable ground, open air or blocked.
 */
public class NodeEvaluator {
    public NodeEvaluator() {
    }

    /** setCanPassDoors */
    public void m_77351_(boolean canPassDoors) {
    }

    /** setCanOpenDoors */
    public void m_77355_(boolean canOpenDoors) {
    }

    /** getBlockPathType at x, y, z */
    public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) {
        return classify(level, new BlockPos(x, y, z));
    }

    /** Water, open (air or passable over air/water), walkable (passable over solid ground), or blocked (solid). */
    protected BlockPathTypes classify(BlockGetter level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60713_(Blocks.f_49990_)) {
            return BlockPathTypes.WATER;
        }
        if (!state.m_60795_() && state.m_280555_()) {
            return BlockPathTypes.BLOCKED;
        }
        BlockState below = level.m_8055_(pos.m_7495_());
        if (below.m_60795_() || below.m_60713_(Blocks.f_49990_) || !below.m_280555_()) {
            return BlockPathTypes.OPEN;
        }
        return BlockPathTypes.WALKABLE;
    }
}
