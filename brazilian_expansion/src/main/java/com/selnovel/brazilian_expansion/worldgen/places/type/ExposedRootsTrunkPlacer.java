/*
 * Builds a 2x2 log trunk with a set of short root columns around its base, then returns one
 * foliage attachment built from startPos and the height. m_213934_ drives the build in order: four
 * m_226169_ calls on the layer of basePos, the trunk loop through placeLogIfFreeWithOffset, then
 * addExposedRoots. CODEC carries only the three height values that m_70305_ defines, and the type
 * comes from ModTrunkPlacers.
 */
package com.selnovel.brazilian_expansion.worldgen.places.type;

import com.selnovel.brazilian_expansion.worldgen.places.ModTrunkPlacers;
import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

public class ExposedRootsTrunkPlacer extends TrunkPlacer {

   public static final Codec<ExposedRootsTrunkPlacer> CODEC = RecordCodecBuilder.create(
           instance -> m_70305_(instance).apply(instance, ExposedRootsTrunkPlacer::new));

    public ExposedRootsTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return ModTrunkPlacers.EXPOSED_ROOTS_TRUNK_PLACER.get();
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader reader, BiConsumer<BlockPos, BlockState> trunkConsumer, RandomSource random, int height, BlockPos startPos, TreeConfiguration config) {
        BlockPos basePos = startPos.m_7495_(); // One block below the trunk

        // Place dirt under the 2x2 trunk
        m_226169_(reader, trunkConsumer, random, basePos, config);
        m_226169_(reader, trunkConsumer, random, basePos.m_122029_(), config);
        m_226169_(reader, trunkConsumer, random, basePos.m_122019_(), config);
        m_226169_(reader, trunkConsumer, random, basePos.m_122019_().m_122029_(), config);

        // Place the 2x2 trunk; only the first column reaches the full height
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        // Example: height 10 puts logs at y 0 to 9 in column (0,0) and at y 0 to 8 in the other
        // three columns, 37 placements in all; height 1 places only startPos.
        for (int y = 0; y < height; ++y) {
            placeLogIfFreeWithOffset(reader, trunkConsumer, random, mutablePos, config, startPos, 0, y, 0);
            if (y < height - 1) {
                placeLogIfFreeWithOffset(reader, trunkConsumer, random, mutablePos, config, startPos, 1, y, 0);
                placeLogIfFreeWithOffset(reader, trunkConsumer, random, mutablePos, config, startPos, 1, y, 1);
                placeLogIfFreeWithOffset(reader, trunkConsumer, random, mutablePos, config, startPos, 0, y, 1);
            }
        }
        addExposedRoots(reader, trunkConsumer, random, startPos, config);

        return ImmutableList.of(new FoliagePlacer.FoliageAttachment(startPos.m_6630_(height), 0, true));
    }

    /**
     * Reuses one MutableBlockPos for every trunk block, resetting it to startPos plus (x, y, z)
     * before each m_226163_ call.
     */
    private void placeLogIfFreeWithOffset(LevelSimulatedReader reader, BiConsumer<BlockPos, BlockState> trunkConsumer, RandomSource random, BlockPos.MutableBlockPos pos, TreeConfiguration config, BlockPos startPos, int x, int y, int z) {
        pos.m_122154_(startPos, x, y, z);
        m_226163_(reader, trunkConsumer, random, pos, config);
    }

    private void addExposedRoots(LevelSimulatedReader reader, BiConsumer<BlockPos, BlockState> trunkConsumer, RandomSource random, BlockPos startPos, TreeConfiguration config) {
        // Define root positions
        List<BlockPos> cornerOffsets = List.of(new BlockPos(-2,0,2), new BlockPos(-2,1,2), new BlockPos(-1,0,1), new BlockPos(-1,1,1), new BlockPos(-1,2,1), new BlockPos(-1,0,-1), new BlockPos(-1,1,-1), new BlockPos(-1,2,-1), new BlockPos(-1,3,-1), new BlockPos(2,0,-2), new BlockPos(2,1,-2), new BlockPos(1,0,-1), new BlockPos(1,1,-1), new BlockPos(1,2,-1), new BlockPos(2,0,2), new BlockPos(2,1,2), new BlockPos(3,0,3));


        for (BlockPos offset : cornerOffsets) {
            // Example: startPos (100,64,100) with offset (-1,3,-1) gives rootBase (99,67,99).
            BlockPos rootBase = startPos.m_121955_(offset);

            // Only place roots where the position is air
            if (reader.m_7433_(rootBase, state -> state.m_60795_())) {
                // Place a log at the root position
                m_226187_(reader, trunkConsumer, random, rootBase, config);

                // Place another log directly below it
                m_226187_(reader, trunkConsumer, random, rootBase.m_7495_(), config);
            }
        }
    }
}
