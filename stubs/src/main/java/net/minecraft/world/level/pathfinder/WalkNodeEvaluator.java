// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

/** Node evaluator of walking mobs; subclasses may re-rate a position through {@link #m_264405_}. */
public class WalkNodeEvaluator extends NodeEvaluator {
    public WalkNodeEvaluator() {
    }

    @Override
    public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        return this.m_264405_(level, pos, classify(level, pos));
    }

    /** evaluateBlockPathType: final say on a position's type; keeps the computed type by default */
    protected BlockPathTypes m_264405_(BlockGetter level, BlockPos pos, BlockPathTypes type) {
        return type;
    }
}
