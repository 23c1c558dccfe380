// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * A kind of thing placed into the world (a tree, a patch, one block). It reads the level through
 * a LevelSimulatedReader and places blocks through the given setter.
 */
public abstract class Feature<FC extends FeatureConfiguration> {
    /** SIMPLE_BLOCK: one block from the configuration's provider, where the block is air. */
    public static final Feature<SimpleBlockConfiguration> f_65741_ = new SimpleBlockFeature();
    /** TREE: a tree grown from a TreeConfiguration. */
    public static final Feature<TreeConfiguration> f_65760_ = new TreeFeature();
    /** FLOWER: a patch of flowers. */
    public static final Feature<RandomPatchConfiguration> f_65761_ = new RandomPatchFeature();
    /** RANDOM_PATCH: a patch of any inner feature. */
    public static final Feature<RandomPatchConfiguration> f_65763_ = new RandomPatchFeature();

    /** Places this feature with config at origin; true if anything was placed. */
    public abstract boolean place(FC config, LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                                  RandomSource random, BlockPos origin);
}
