// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * Places the leaves of a tree around each attachment point the trunk placer returned. Subclasses
 * say how many rows (m_213633_), how tall (m_214116_) and which corners stay empty (m_214203_).
 */
public abstract class FoliagePlacer {
    protected final IntProvider radius;
    protected final IntProvider offset;

    public FoliagePlacer(IntProvider radius, IntProvider offset) {
        this.radius = radius;
        this.offset = offset;
    }

    /**
     * foliagePlacerParts: the "radius" and "offset" fields every foliage placer codec starts with.
     * They are written as whole numbers 0 to 16 (a provider is written as one value it gives).
     */
    protected static <P extends FoliagePlacer> Products.P2<RecordCodecBuilder.Mu<P>, IntProvider, IntProvider> m_68573_(RecordCodecBuilder.Instance<P> instance) {
        return instance.group(
                Codec.intRange(0, 16).fieldOf("radius")
                        .xmap(FoliagePlacer::constant, FoliagePlacer::valueOf)
                        .forGetter(placer -> placer.radius),
                Codec.intRange(0, 16).fieldOf("offset")
                        .xmap(FoliagePlacer::constant, FoliagePlacer::valueOf)
                        .forGetter(placer -> placer.offset));
    }

    private static IntProvider constant(Integer value) {
        return ConstantInt.m_146483_(value);
    }

    private static Integer valueOf(IntProvider provider) {
        return provider.m_214085_(RandomSource.m_216327_());
    }

    /** type: the registered type of this placer. */
    protected abstract FoliagePlacerType<?> m_5897_();

    /**
     * createFoliage: places the leaves for one attachment. offset is the sampled offset provider.
     */
    protected abstract void m_213633_(LevelSimulatedReader level, FoliageSetter foliageSetter, RandomSource random,
                                      TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment,
                                      int foliageHeight, int foliageRadius, int offset);

    /** foliageHeight: how many blocks of the tree's height are leaves. */
    public abstract int m_214116_(RandomSource random, int treeHeight, TreeConfiguration config);

    /**
     * shouldSkipLocation: true when the leaf at (localX, localY, localZ) of a row of this radius is
     * left out. localX and localZ are distances from the row centre (never negative).
     */
    protected abstract boolean m_214203_(RandomSource random, int localX, int localY, int localZ, int range, boolean large);

    /**
     * Entry used by the tree feature: samples the offset provider and lets the subclass place the
     * leaves of this attachment.
     */
    public void createFoliage(LevelSimulatedReader level, FoliageSetter foliageSetter, RandomSource random,
                              TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment,
                              int foliageHeight, int foliageRadius) {
        this.m_213633_(level, foliageSetter, random, config, maxFreeTreeHeight, attachment, foliageHeight,
                foliageRadius, this.offset.m_214085_(random));
    }

    /** The sampled radius of the leaves of a tree whose trunk is trunkHeight tall. */
    public int foliageRadius(RandomSource random, int trunkHeight) {
        return this.radius.m_214085_(random);
    }

    /**
     * placeLeavesRow: one square row of leaves at height y above center, reaching range blocks out
     * (one more on the positive sides for a 2x2 trunk), minus the places m_214203_ skips.
     */
    protected void m_225628_(LevelSimulatedReader level, FoliageSetter foliageSetter, RandomSource random,
                             TreeConfiguration config, BlockPos center, int range, int y, boolean large) {
        int extra = large ? 1 : 0;
        for (int dx = -range; dx <= range + extra; ++dx) {
            for (int dz = -range; dz <= range + extra; ++dz) {
                if (!shouldSkipLocationSigned(random, dx, y, dz, range, large)) {
                    tryPlaceLeaf(level, foliageSetter, random, config, center.m_7918_(dx, y, dz));
                }
            }
        }
    }

    private boolean shouldSkipLocationSigned(RandomSource random, int dx, int y, int dz, int range, boolean large) {
        int localX;
        int localZ;
        if (large) {
            // A 2x2 trunk has two centre columns; the distance is taken to the nearer one.
            localX = Math.min(Math.abs(dx), Math.abs(dx - 1));
            localZ = Math.min(Math.abs(dz), Math.abs(dz - 1));
        } else {
            localX = Math.abs(dx);
            localZ = Math.abs(dz);
        }
        return this.m_214203_(random, localX, y, localZ, range, large);
    }

    /** Places a leaf where the tree may grow (air or other leaves) and nothing is set yet. */
    protected static boolean tryPlaceLeaf(LevelSimulatedReader level, FoliageSetter foliageSetter, RandomSource random,
                                          TreeConfiguration config, BlockPos pos) {
        if (foliageSetter.isSet(pos) || !level.m_7433_(pos, FoliagePlacer::isLeafReplaceable)) {
            return false;
        }
        foliageSetter.set(pos, config.foliageProvider.getState(random, pos));
        return true;
    }

    private static boolean isLeafReplaceable(BlockState state) {
        return state.m_60795_() || state.m_60734_() instanceof LeavesBlock;
    }

    /** Receives the leaves a foliage placer places. */
    public interface FoliageSetter {
        void set(BlockPos pos, BlockState state);

        boolean isSet(BlockPos pos);
    }

    /** Where the trunk wants leaves: a position, a radius offset and whether the trunk is 2x2. */
    public static final class FoliageAttachment {
        private final BlockPos pos;
        private final int radiusOffset;
        private final boolean doubleTrunk;

        public FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) {
            this.pos = pos;
            this.radiusOffset = radiusOffset;
            this.doubleTrunk = doubleTrunk;
        }

        /** pos */
        public BlockPos m_161451_() {
            return pos;
        }

        /** radiusOffset: added to the foliage radius at this attachment. */
        public int radiusOffset() {
            return radiusOffset;
        }

        /** doubleTrunk: the trunk under this attachment is 2x2. */
        public boolean m_68590_() {
            return doubleTrunk;
        }
    }
}
