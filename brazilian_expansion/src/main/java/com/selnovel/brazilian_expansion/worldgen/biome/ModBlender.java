/*
 * Registers a TerraBlender overworld region named brazilian_expansion:overworld, with weight 100,
 * each time registerBiomes runs.
 */
package com.selnovel.brazilian_expansion.worldgen.biome;

import net.minecraft.resources.ResourceLocation;

import terrablender.api.Regions;

public class ModBlender {
    public static void registerBiomes() {
        Regions.register(new ModOverworldRegion(new ResourceLocation("brazilian_expansion", "overworld"), 100));
    }
}
