/*
 * Creates the resource key for the brazilian_expansion:amazon_forest biome. The register method
 * then adds that biome to Forge's warm biome list.
 */
package com.selnovel.brazilian_expansion.worldgen.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.BiomeManager;

public class ModBiomeRarity {
    public static final ResourceKey<Biome> AMAZONIA_KEY =
            ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("brazilian_expansion", "amazon_forest"));

    public static void register() {
        // The weight of 1 is this entry's relative share against the other warm biome entries.
        BiomeManager.addBiome(BiomeManager.BiomeType.WARM, new BiomeManager.BiomeEntry(AMAZONIA_KEY, 1));
    }
}
