// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * A wide flat crown for giant trunks: height rows going down from the attachment, widening by one
 * block per row, with rounded corners. Its foliage height is the given one, as for the blob.
 */
public class MegaJungleFoliagePlacer extends BlobFoliagePlacer {
    public MegaJungleFoliagePlacer(IntProvider radius, IntProvider offset, int height) {
        super(radius, offset, height);
    }

    @Override
    protected void m_213633_(LevelSimulatedReader level, FoliageSetter foliageSetter, RandomSource random,
                             TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment,
                             int foliageHeight, int foliageRadius, int offset) {
        int rows = attachment.m_68590_() ? foliageHeight : 2;
        for (int y = offset; y >= offset - rows; --y) {
            int range = foliageRadius + attachment.radiusOffset() + 1 - y;
            this.m_225628_(level, foliageSetter, random, config, attachment.m_161451_(), range, y, attachment.m_68590_());
        }
    }

    @Override
    protected boolean m_214203_(RandomSource random, int localX, int localY, int localZ, int range, boolean large) {
        if (localX + localZ >= 7) {
            return true;
        }
        return localX * localX + localZ * localZ > range * range;
    }
}
