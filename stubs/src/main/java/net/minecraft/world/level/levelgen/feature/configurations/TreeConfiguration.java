// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

/** Everything a tree is grown from: log and leaf blocks, trunk and foliage shapes, decorators. */
public class TreeConfiguration implements FeatureConfiguration {
    public final BlockStateProvider trunkProvider;
    public final TrunkPlacer trunkPlacer;
    public final BlockStateProvider foliageProvider;
    public final FoliagePlacer foliagePlacer;
    /** The block put under the trunk where the ground is not dirt already. */
    public final BlockStateProvider dirtProvider;
    public final FeatureSize minimumSize;
    public final List<TreeDecorator> decorators;

    private TreeConfiguration(TreeConfigurationBuilder builder) {
        this.trunkProvider = builder.trunkProvider;
        this.trunkPlacer = builder.trunkPlacer;
        this.foliageProvider = builder.foliageProvider;
        this.foliagePlacer = builder.foliagePlacer;
        this.dirtProvider = builder.dirtProvider;
        this.minimumSize = builder.minimumSize;
        this.decorators = List.copyOf(builder.decorators);
    }

    public static class TreeConfigurationBuilder {
        private final BlockStateProvider trunkProvider;
        private final TrunkPlacer trunkPlacer;
        private final BlockStateProvider foliageProvider;
        private final FoliagePlacer foliagePlacer;
        private final BlockStateProvider dirtProvider;
        private final FeatureSize minimumSize;
        private List<TreeDecorator> decorators = new ArrayList<>();

        public TreeConfigurationBuilder(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer,
                                        BlockStateProvider foliageProvider, FoliagePlacer foliagePlacer,
                                        FeatureSize minimumSize) {
            this.trunkProvider = trunkProvider;
            this.trunkPlacer = trunkPlacer;
            this.foliageProvider = foliageProvider;
            this.foliagePlacer = foliagePlacer;
            this.dirtProvider = BlockStateProvider.m_191382_(Blocks.f_50493_);
            this.minimumSize = minimumSize;
        }

        /** decorators: replaces the decorator list. */
        public TreeConfigurationBuilder m_68249_(List<TreeDecorator> decorators) {
            this.decorators = new ArrayList<>(decorators);
            return this;
        }

        /** ignoreVines */
        public TreeConfigurationBuilder m_68244_() {
            // The call keeps no flag in this stub and returns the builder unchanged, unlike
            // Minecraft, where ignoreVines sets the built configuration to ignore vines.
            return this;
        }

        /** build */
        public TreeConfiguration m_68251_() {
            return new TreeConfiguration(this);
        }
    }
}
