// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.biome;

/** Climate parameters that decide where a biome is placed. */
public class Climate {
    /** A closed span of one climate parameter. */
    public static class Parameter {
        private Parameter(float min, float max) {
        }

        /** span: from min to max (min must not exceed max). */
        public static Parameter m_186822_(float min, float max) {
            if (min > max) {
                throw new IllegalArgumentException("min > max: " + min + " " + max);
            }
            return new Parameter(min, max);
        }
    }

    /** The six climate spans of a biome plus its offset. */
    public static class ParameterPoint {
        public ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion,
                              Parameter depth, Parameter weirdness, long offset) {
        }
    }
}
