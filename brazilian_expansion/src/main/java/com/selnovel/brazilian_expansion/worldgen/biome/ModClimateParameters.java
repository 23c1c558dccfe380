/*
 * Defines one fixed climate point for the Amazon biome: six ranges that limit where it matches,
 * with a zero offset that adds no extra cost.
 */
package com.selnovel.brazilian_expansion.worldgen.biome;

import net.minecraft.world.level.biome.Climate;

public class ModClimateParameters {
    /**
     * Each pair gives a minimum and a maximum. For example, temperature 0.7 to 1.0 allows only the
     * top of the range, and weirdness 0.1 to 0.9 rules out zero and all negative values.
     */
    public static final Climate.ParameterPoint AMAZON_POINT = new Climate.ParameterPoint(
            Climate.Parameter.m_186822_(0.7F, 1.0F),         // temperature
            Climate.Parameter.m_186822_(0.9f, 1.0F),            // humidity
            Climate.Parameter.m_186822_(-0.9f, -0.4f),       // continentalness
            Climate.Parameter.m_186822_(-0.6f, 0.6f),            // erosion
            Climate.Parameter.m_186822_(-0.15F, 0.15F),     // depth
            Climate.Parameter.m_186822_(0.1f, 0.9f),            // weirdness
            0L                                          // offset
    );
}
