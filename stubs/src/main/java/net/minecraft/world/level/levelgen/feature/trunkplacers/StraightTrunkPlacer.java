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

/** One column of logs; the leaves go on top of it. */
public class StraightTrunkPlacer extends TrunkPlacer {
    public StraightTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return null; // vanilla placer type registry is not part of the stand-in
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> trunkSetter,
                                                           RandomSource random, int height, BlockPos startPos, TreeConfiguration config) {
        m_226169_(level, trunkSetter, random, startPos.m_7495_(), config);
        for (int y = 0; y < height; ++y) {
            this.m_226187_(level, trunkSetter, random, startPos.m_6630_(y), config);
        }
        return List.of(new FoliagePlacer.FoliageAttachment(startPos.m_6630_(height), 0, false));
    }
}
