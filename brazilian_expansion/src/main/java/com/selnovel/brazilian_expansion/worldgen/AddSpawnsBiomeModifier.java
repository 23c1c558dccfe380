package com.selnovel.brazilian_expansion.worldgen;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

/**
 * Adds the mod's spawn entries, weighted by the config, to each biome Forge modifies (only the
 * Amazon forest takes any: see WorldRegistry.addBiomeSpawns).
 */
public record AddSpawnsBiomeModifier() implements BiomeModifier {
    public static final Codec<AddSpawnsBiomeModifier> CODEC = Codec.unit(AddSpawnsBiomeModifier::new);

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        if (phase == Phase.ADD) {
            WorldRegistry.addBiomeSpawns(biome, builder);
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return CODEC;
    }
}
