// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.serialization.Codec;

/** A registered kind of foliage placer. */
public class FoliagePlacerType<P extends FoliagePlacer> {
    public FoliagePlacerType(Codec<P> codec) {
    }
}
