// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.Codec;

/** A registered kind of trunk placer. */
public class TrunkPlacerType<P extends TrunkPlacer> {
    public TrunkPlacerType(Codec<P> codec) {
    }
}
