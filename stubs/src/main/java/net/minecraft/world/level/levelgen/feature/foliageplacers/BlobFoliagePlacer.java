// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * A round crown: height rows going down from the offset, narrowing towards the top, with the four
 * outer corners of each row left out at random.
 */
public class BlobFoliagePlacer extends FoliagePlacer {
    protected final int height;

    public BlobFoliagePlacer(IntProvider radius, IntProvider offset, int height) {
        super(radius, offset);
        this.height = height;
    }

    @Override
    protected FoliagePlacerType<?> m_5897_() {
        return null; // vanilla placer type registry is not part of the stand-in
    }

    @Override
    protected void m_213633_(LevelSimulatedReader level, FoliageSetter foliageSetter, RandomSource random,
                             TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment,
                             int foliageHeight, int foliageRadius, int offset) {
        for (int y = offset; y >= offset - foliageHeight; --y) {
            int range = Math.max(foliageRadius + attachment.radiusOffset() - 1 - y / 2, 0);
            this.m_225628_(level, foliageSetter, random, config, attachment.m_161451_(), range, y, attachment.m_68590_());
        }
    }

    @Override
    public int m_214116_(RandomSource random, int treeHeight, TreeConfiguration config) {
        return this.height;
    }

    @Override
    protected boolean m_214203_(RandomSource random, int localX, int localY, int localZ, int range, boolean large) {
        return localX == range && localZ == range && (random.m_188503_(2) == 0 || localY == 0);
    }
}
