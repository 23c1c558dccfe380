// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

/**
 * Places the logs of a tree and says where the leaves go. A tree is baseHeight plus 0..heightRandA
 * plus 0..heightRandB blocks tall.
 */
public abstract class TrunkPlacer {
    protected final int baseHeight;
    protected final int heightRandA;
    protected final int heightRandB;

    public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.baseHeight = baseHeight;
        this.heightRandA = heightRandA;
        this.heightRandB = heightRandB;
    }

    /** trunkPlacerParts: the "base_height", "height_rand_a" and "height_rand_b" fields of every trunk placer codec. */
    protected static <P extends TrunkPlacer> Products.P3<RecordCodecBuilder.Mu<P>, Integer, Integer, Integer> m_70305_(RecordCodecBuilder.Instance<P> instance) {
        return instance.group(
                Codec.intRange(0, 32).fieldOf("base_height").forGetter(placer -> placer.baseHeight),
                Codec.intRange(0, 24).fieldOf("height_rand_a").forGetter(placer -> placer.heightRandA),
                Codec.intRange(0, 24).fieldOf("height_rand_b").forGetter(placer -> placer.heightRandB));
    }

    /** type: the registered type of this placer. */
    protected abstract TrunkPlacerType<?> m_7362_();

    /**
     * placeTrunk: places the logs of a tree of the given height standing on startPos through the
     * trunk setter, and returns where foliage goes.
     */
    public abstract List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> trunkSetter,
                                                                    RandomSource random, int height, BlockPos startPos, TreeConfiguration config);

    /** The height of one tree: baseHeight + 0..heightRandA + 0..heightRandB. */
    public int getTreeHeight(RandomSource random) {
        return baseHeight + random.m_188503_(heightRandA + 1) + random.m_188503_(heightRandB + 1);
    }

    /** setDirtAt: puts the configured dirt under the trunk unless the ground there is grass or dirt. */
    protected static void m_226169_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> trunkSetter,
                                    RandomSource random, BlockPos pos, TreeConfiguration config) {
        if (!level.m_7433_(pos, state -> state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50493_))) {
            trunkSetter.accept(pos, config.dirtProvider.getState(random, pos));
        }
    }

    /** placeLog: places a log at pos when the tree may grow there (air, leaves or its sapling); true if placed. */
    protected boolean m_226187_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> trunkSetter,
                                RandomSource random, BlockPos pos, TreeConfiguration config) {
        if (!level.m_7433_(pos, TrunkPlacer::validTreePos)) {
            return false;
        }
        trunkSetter.accept(pos, config.trunkProvider.getState(random, pos));
        return true;
    }

    /** placeLogIfFree: as m_226187_, for a mutable position (a copy is placed). */
    protected void m_226163_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> trunkSetter,
                             RandomSource random, BlockPos.MutableBlockPos pos, TreeConfiguration config) {
        this.m_226187_(level, trunkSetter, random, pos.m_7949_(), config);
    }

    /** Where a tree may put a block: air, leaves, or the sapling it grows from. */
    protected static boolean validTreePos(BlockState state) {
        return state.m_60795_() || state.m_60734_() instanceof LeavesBlock || state.m_60734_() instanceof SaplingBlock;
    }
}
