// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;

/**
 * Grows a tree: the trunk placer places the logs (and dirt under them), the foliage placer the
 * leaves at each attachment, then every decorator runs over the recorded logs. Nothing is placed
 * when the space the tree's feature size asks for is not free.
 */
class TreeFeature extends Feature<TreeConfiguration> {
    @Override
    public boolean place(TreeConfiguration config, LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                         RandomSource random, BlockPos origin) {
        int height = config.trunkPlacer.getTreeHeight(random);
        int foliageHeight = config.foliagePlacer.m_214116_(random, height, config);
        int trunkLength = height - foliageHeight;
        int foliageRadius = config.foliagePlacer.foliageRadius(random, trunkLength);
        if (!hasFreeSpace(level, height, origin, config)) {
            return false;
        }

        Set<BlockPos> logs = new HashSet<>();
        Set<BlockPos> leaves = new HashSet<>();
        // Everything the trunk placer sets (dirt under the trunk included) counts as trunk.
        BiConsumer<BlockPos, BlockState> trunkSetter = (pos, state) -> {
            logs.add(pos.m_7949_());
            blockSetter.accept(pos, state);
        };
        FoliagePlacer.FoliageSetter foliageSetter = new FoliagePlacer.FoliageSetter() {
            @Override
            public void set(BlockPos pos, BlockState state) {
                leaves.add(pos.m_7949_());
                blockSetter.accept(pos, state);
            }

            @Override
            public boolean isSet(BlockPos pos) {
                return leaves.contains(pos);
            }
        };

        List<FoliagePlacer.FoliageAttachment> attachments =
                config.trunkPlacer.m_213934_(level, trunkSetter, random, height, origin, config);
        for (FoliagePlacer.FoliageAttachment attachment : attachments) {
            config.foliagePlacer.createFoliage(level, foliageSetter, random, config, height, attachment, foliageHeight, foliageRadius);
        }
        if (logs.isEmpty() && leaves.isEmpty()) {
            return false;
        }
        if (!config.decorators.isEmpty()) {
            TreeDecorator.Context context = new TreeDecorator.Context(level, blockSetter, random, logs);
            for (TreeDecorator decorator : config.decorators) {
                decorator.m_214187_(context);
            }
        }
        return true;
    }

    /** Every column within the feature size's radius is free (air, leaves or a sapling) up to the tree's height. */
    private static boolean hasFreeSpace(LevelSimulatedReader level, int height, BlockPos origin, TreeConfiguration config) {
        for (int y = 0; y <= height; ++y) {
            int r = config.minimumSize.getSizeAtHeight(height, y);
            for (int dx = -r; dx <= r; ++dx) {
                for (int dz = -r; dz <= r; ++dz) {
                    if (!level.m_7433_(origin.m_7918_(dx, y, dz), TreeFeature::isFree)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private static boolean isFree(BlockState state) {
        return state.m_60795_() || state.m_60734_() instanceof LeavesBlock || state.m_60734_() instanceof SaplingBlock;
    }
}
