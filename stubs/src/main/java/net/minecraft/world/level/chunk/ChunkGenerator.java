// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

/**
 * Terrain generation is not rebuilt: this generator answers from the blocks of a world a host has
 * built (its terrain is what was placed there).
 */
public class ChunkGenerator {
    private final BlockGetter terrain;

    /** A generator whose terrain is the blocks of the given world. */
    public ChunkGenerator(BlockGetter terrain) {
        this.terrain = terrain;
    }

    /**
     * getBaseHeight: one above the highest block of the column at x, z that counts for the
     * heightmap type (motion-blocking or holding a fluid; OCEAN_FLOOR leaves fluids out,
     * MOTION_BLOCKING_NO_LEAVES leaves), or the
     * bottom of the world.
     */
    public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
        for (int y = level.m_151558_() - 1; y >= level.m_141937_(); --y) {
            BlockState state = terrain.m_8055_(new BlockPos(x, y, z));
            boolean fluid = type != Heightmap.Types.OCEAN_FLOOR && !state.m_60819_().m_76178_();
            boolean leaves = type == Heightmap.Types.MOTION_BLOCKING_NO_LEAVES && state.m_60734_() instanceof LeavesBlock;
            if ((state.m_280555_() || fluid) && !leaves) {
                return y + 1;
            }
        }
        return level.m_141937_();
    }

    /** getBaseColumn: the block column at x, z over the world's height */
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState random) {
        int minY = level.m_141937_();
        BlockState[] column = new BlockState[level.m_151558_() - minY];
        for (int i = 0; i < column.length; ++i) {
            column[i] = terrain.m_8055_(new BlockPos(x, minY + i, z));
        }
        return new NoiseColumn(minY, column);
    }
}
