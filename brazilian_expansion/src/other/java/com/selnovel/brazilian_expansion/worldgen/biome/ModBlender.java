/*
 * Registers one TerraBlender overworld region, named "overworld" in the mod namespace and passed
 * the number 19.
 */
package com.selnovel.brazilian_expansion.worldgen.biome;

import net.minecraft.resources.ResourceLocation;

import terrablender.api.Regions;

public class ModBlender {
    public static void registerBiomes() {
        Regions.register(new ModOverworldRegion(new ResourceLocation("brazilian_expansion", "overworld"), 19));

    }
}
