/*
 * Holds two climate constants: FULL_RANGE, which spans -1 to 1, and AMAZON_POINT. In AMAZON_POINT,
 * the first two ranges sit near the top of that span, the next two are narrow bands, and a
 * trailing 0L completes the point.
 */
package com.selnovel.brazilian_expansion.worldgen.biome;

import net.minecraft.world.level.biome.Climate;

public class ModClimateParameters {
    public static final Climate.Parameter FULL_RANGE = Climate.Parameter.m_186822_(-1f, 1f);
    public static final Climate.ParameterPoint AMAZON_POINT = new Climate.ParameterPoint(
            Climate.Parameter.m_186822_(0.95f, 1f), //Temperature
            Climate.Parameter.m_186822_(0.90f, 1f), //Humidity
            Climate.Parameter.m_186822_(0.20f, 0.5f), //Continentalness
            Climate.Parameter.m_186822_(0.00f, 0.2f), //Erosion
            Climate.Parameter.m_186822_(-0.1f, 0.1f), //Depth
            Climate.Parameter.m_186822_(0f, 1f), //Weirdness
            0L
    );
}
