/*
 * Adds one overworld TerraBlender region that maps the climate point
 * ModClimateParameters.AMAZON_POINT to the biome ModBiomes.AMAZONIA. The caller supplies the
 * region's name and weight.
 */
package com.selnovel.brazilian_expansion.worldgen.biome;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import terrablender.api.Region;
import terrablender.api.RegionType;

import java.util.function.Consumer;

/**
 * The overworld region that places the Amazon forest at ModClimateParameters.AMAZON_POINT.
 */
public class ModOverworldRegion extends Region {
    /**
     * The class keeps no state of its own; name and weight pass straight to Region along with the
     * overworld type.
     */
    public ModOverworldRegion(ResourceLocation name, int weight) {
        super(name, RegionType.OVERWORLD, weight);
    }

    @Override
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        this.addBiome(mapper, ModClimateParameters.AMAZON_POINT, ModBiomes.AMAZONIA);
    }
}
