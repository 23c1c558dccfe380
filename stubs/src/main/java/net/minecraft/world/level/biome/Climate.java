// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.biome;

/** Climate parameters that decide where a biome is placed. */
public class Climate {
    /** A closed span of one climate parameter. */
    public static class Parameter {
        private final float min;
        private final float max;

        private Parameter(float min, float max) {
            this.min = min;
            this.max = max;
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
        private final Parameter temperature;
        private final Parameter humidity;
        private final Parameter continentalness;
        private final Parameter erosion;
        private final Parameter depth;
        private final Parameter weirdness;
        private final long offset;

        public ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion,
                              Parameter depth, Parameter weirdness, long offset) {
            this.temperature = temperature;
            this.humidity = humidity;
            this.continentalness = continentalness;
            this.erosion = erosion;
            this.depth = depth;
            this.weirdness = weirdness;
            this.offset = offset;
        }
    }
}
