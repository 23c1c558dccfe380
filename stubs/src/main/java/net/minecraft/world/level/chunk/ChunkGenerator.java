// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

/** Terrain generation is not rebuilt: a generator is given by the host and answers these queries. */
public abstract class ChunkGenerator {
    /** getBaseHeight: the surface height at x, z */
    public abstract int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random);

    /** getBaseColumn: the block column at x, z */
    public abstract NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState random);
}
