// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common.world;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

/** Changes a biome while it loads, one phase at a time. */
public interface BiomeModifier {
    /** Called once per phase for every biome, in phase order. */
    void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder);

    Codec<? extends BiomeModifier> codec();

    /** The phases a modifier is applied in, in order (the mod adds features in ADD, strips spawns in REMOVE). */
    enum Phase { ADD, REMOVE }
}
