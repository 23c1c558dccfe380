// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

/**
 * The straight trunk four times over: a 2x2 column (startPos and its east, south and south-east
 * neighbours); the leaves go on top, marked as a 2x2 trunk.
 */
public class GiantTrunkPlacer extends StraightTrunkPlacer {
    public GiantTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    /** Dirt under and logs up a 2x2 column, one attachment on top marked as a 2x2 trunk. */
    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> trunkSetter,
                                                           RandomSource random, int height, BlockPos startPos, TreeConfiguration config) {
        BlockPos below = startPos.m_7495_();
        m_226169_(level, trunkSetter, random, below, config);
        m_226169_(level, trunkSetter, random, below.m_122029_(), config);
        m_226169_(level, trunkSetter, random, below.m_122019_(), config);
        m_226169_(level, trunkSetter, random, below.m_122019_().m_122029_(), config);
        for (int y = 0; y < height; ++y) {
            BlockPos pos = startPos.m_6630_(y);
            this.m_226187_(level, trunkSetter, random, pos, config);
            this.m_226187_(level, trunkSetter, random, pos.m_122029_(), config);
            this.m_226187_(level, trunkSetter, random, pos.m_122019_(), config);
            this.m_226187_(level, trunkSetter, random, pos.m_122019_().m_122029_(), config);
        }
        return List.of(new FoliagePlacer.FoliageAttachment(startPos.m_6630_(height), 0, true));
    }
}
