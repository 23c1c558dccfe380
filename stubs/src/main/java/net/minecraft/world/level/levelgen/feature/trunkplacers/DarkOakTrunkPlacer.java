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
 * A thick 2x2 trunk. The stand-in grows it straight up (the bends of the game's dark oak are
 * world generation the mod does not compute); the leaves go on top, marked as a 2x2 trunk.
 */
public class DarkOakTrunkPlacer extends TrunkPlacer {
    public DarkOakTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return null; // vanilla placer type registry is not part of the stand-in
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> trunkSetter,
                                                           RandomSource random, int height, BlockPos startPos, TreeConfiguration config) {
        return GiantTrunkPlacer.placeSquareTrunk(this, level, trunkSetter, random, height, startPos, config);
    }
}
