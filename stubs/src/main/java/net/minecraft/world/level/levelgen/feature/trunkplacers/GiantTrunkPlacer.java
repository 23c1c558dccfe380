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

/** A 2x2 trunk (startPos and its east, south and south-east neighbours); the leaves go on top. */
public class GiantTrunkPlacer extends TrunkPlacer {
    public GiantTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return null; // vanilla placer type registry is not part of the stand-in
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> trunkSetter,
                                                           RandomSource random, int height, BlockPos startPos, TreeConfiguration config) {
        return placeSquareTrunk(this, level, trunkSetter, random, height, startPos, config);
    }

    /** Dirt under and logs up a 2x2 column, one attachment on top marked as a 2x2 trunk. */
    static List<FoliagePlacer.FoliageAttachment> placeSquareTrunk(TrunkPlacer placer, LevelSimulatedReader level,
                                                                  BiConsumer<BlockPos, BlockState> trunkSetter, RandomSource random,
                                                                  int height, BlockPos startPos, TreeConfiguration config) {
        BlockPos below = startPos.m_7495_();
        m_226169_(level, trunkSetter, random, below, config);
        m_226169_(level, trunkSetter, random, below.m_122029_(), config);
        m_226169_(level, trunkSetter, random, below.m_122019_(), config);
        m_226169_(level, trunkSetter, random, below.m_122019_().m_122029_(), config);
        for (int y = 0; y < height; ++y) {
            BlockPos pos = startPos.m_6630_(y);
            placer.m_226187_(level, trunkSetter, random, pos, config);
            placer.m_226187_(level, trunkSetter, random, pos.m_122029_(), config);
            placer.m_226187_(level, trunkSetter, random, pos.m_122019_(), config);
            placer.m_226187_(level, trunkSetter, random, pos.m_122019_().m_122029_(), config);
        }
        return List.of(new FoliagePlacer.FoliageAttachment(startPos.m_6630_(height), 0, true));
    }
}
