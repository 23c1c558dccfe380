/*
 * Places acai foliage as one leaf row at the position of the attachment it is given, built with
 * radius 0 whatever foliage height, radius or offset the caller computes. Radius and offset are
 * the base FoliagePlacer fields that m_68573_ adds to CODEC. The configured height is passed back
 * unchanged through m_214116_. Its type comes from ModFoliagePlacers, which must be registered
 * first.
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

public class AcaiFoliagePlacer extends FoliagePlacer {
    /**
     * Encodes the inherited radius and offset plus a height limited to 0 through 16.
     */
    public static final Codec<AcaiFoliagePlacer> CODEC = RecordCodecBuilder.create(
            acaiFoliagePlacerInstance -> m_68573_(acaiFoliagePlacerInstance)
                    .and(Codec.intRange(0, 16).fieldOf("height")
                            .forGetter(fp -> fp.height))
                    .apply(acaiFoliagePlacerInstance, AcaiFoliagePlacer::new));

    private final int height;

    public AcaiFoliagePlacer(IntProvider pRadius, IntProvider pOffset, int height) {
        super(pRadius, pOffset);
        this.height = height;
    }

    @Override
    protected FoliagePlacerType<?> m_5897_() {
        return ModFoliagePlacers.ACAI_FOLIAGE_PLACER.get();
    }

    @Override
    protected void m_213633_(LevelSimulatedReader levelSimulatedReader, FoliageSetter foliageSetter, RandomSource pRandom, TreeConfiguration treeConfiguration, int maxFreeTreeHeight, FoliageAttachment foliageAttachment, int foliageHeight, int foliageRadius, int offset) {

        // Single leaf row at the attachment point
        m_225628_(levelSimulatedReader, foliageSetter, pRandom, treeConfiguration, foliageAttachment.m_161451_().m_6630_(0), 0, 0, foliageAttachment.m_68590_());

    }

    @Override
    public int m_214116_(RandomSource random, int treeHeight, TreeConfiguration config) {
        return height;
    }

    @Override
    protected boolean m_214203_(RandomSource random, int localX, int localY, int localZ, int range, boolean large) {
        return false;
    }



}
