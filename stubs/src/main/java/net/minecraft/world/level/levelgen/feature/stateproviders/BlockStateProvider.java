// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Gives the block state a feature places at a position. */
public abstract class BlockStateProvider {
    /** The state to place at pos. */
    public abstract BlockState getState(RandomSource random, BlockPos pos);

    /** simple: always the block's default state. */
    public static BlockStateProvider m_191382_(Block block) {
        return new SimpleStateProvider(block.m_49966_());
    }

    /** simple: always this state. */
    public static BlockStateProvider m_191384_(BlockState state) {
        return new SimpleStateProvider(state);
    }

    private static final class SimpleStateProvider extends BlockStateProvider {
        private final BlockState state;

        SimpleStateProvider(BlockState state) {
            this.state = state;
        }

        @Override
        public BlockState getState(RandomSource random, BlockPos pos) {
            return state;
        }
    }
}
