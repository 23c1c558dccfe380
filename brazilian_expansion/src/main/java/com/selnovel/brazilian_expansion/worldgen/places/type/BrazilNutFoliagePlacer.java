/*
 * Shapes Brazil nut crowns as four stacked leaf rows around the foliage attachment. Each row has
 * its own hard-coded radius, not the foliageRadius argument. m_214203_ trims the corners of the
 * rows it matches by localY. CODEC stores the inherited radius and offset plus a height from 0 to
 * 16, which m_214116_ returns as is.
 */
package com.selnovel.brazilian_expansion.worldgen.places.type;

import com.selnovel.brazilian_expansion.worldgen.places.ModFoliagePlacers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;

public class BrazilNutFoliagePlacer extends FoliagePlacer {
    public static final Codec<BrazilNutFoliagePlacer> CODEC = RecordCodecBuilder.create(
            nutFoliagePlacerInstance -> m_68573_(nutFoliagePlacerInstance)
                    .and(Codec.intRange(0, 16).fieldOf("height")
                            .forGetter(fp -> fp.height))
                    .apply(nutFoliagePlacerInstance, BrazilNutFoliagePlacer::new));

    private final int height;

    public BrazilNutFoliagePlacer(IntProvider pRadius, IntProvider pOffset, int height) {
        super(pRadius, pOffset);
        this.height = height;
    }

    @Override
    protected FoliagePlacerType<?> m_5897_() {
        return ModFoliagePlacers.BRAZILNUT_FOLIAGE_PLACER.get();
    }

    @Override
    protected void m_213633_(LevelSimulatedReader levelSimulatedReader, FoliageSetter foliageSetter, RandomSource pRandom, TreeConfiguration treeConfiguration, int maxFreeTreeHeight, FoliageAttachment foliageAttachment, int foliageHeight, int foliageRadius, int offset) {
        // Four leaf rows around the attachment point, from one above down to two below

        // Top row, radius 2
        m_225628_(levelSimulatedReader, foliageSetter, pRandom, treeConfiguration, foliageAttachment.m_161451_().m_6630_(1), 2, 0, foliageAttachment.m_68590_());

        // Row at the attachment height, radius 3
        m_225628_(levelSimulatedReader, foliageSetter, pRandom, treeConfiguration, foliageAttachment.m_161451_().m_6630_(0), 3, 0, foliageAttachment.m_68590_());

        // Widest row, one below, radius 4
        m_225628_(levelSimulatedReader, foliageSetter, pRandom, treeConfiguration, foliageAttachment.m_161451_().m_6630_(-1), 4, 0, foliageAttachment.m_68590_());

        // Bottom row, two below, radius 1
        m_225628_(levelSimulatedReader, foliageSetter, pRandom, treeConfiguration, foliageAttachment.m_161451_().m_6630_(-2), 1, 0, foliageAttachment.m_68590_());
    }

    @Override
    public int m_214116_(RandomSource random, int treeHeight, TreeConfiguration config) {
        // Independent of random, treeHeight and config: a height of 4 gives 4 for every tree.
        return height;
    }

    @Override
    protected boolean m_214203_(RandomSource random, int localX, int localY, int localZ, int range, boolean large) {
        // Skip corner positions to round off the rows
        if (localY == 0) {
            // Example with range 3: localX 3 and localZ 3 give 3+3-2 = 4 > 3, so that corner is
            // skipped, while 2 and 2 give 2 and stay.
            return (localX + localZ - 2) > range;
        } else if (localY == -1) {
            return (localX + localZ - 2) > range;
        } else if (localY == -2) {
            // Subtracting 3 trims less here: 3 and 3 with range 3 give 3, not greater, so the
            // position stays.
            return (localX + localZ - 3) > range;
        }
        // Any other localY, including 1, skips nothing.
        return false;
    }

}
