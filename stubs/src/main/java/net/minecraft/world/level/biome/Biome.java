// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.biome;

/** A biome, built once its climate, generation, spawn and effects settings are all given. */
public class Biome {
    private Biome(BiomeBuilder builder) {
    }

    public static class BiomeBuilder {
        private Float temperature;
        private Float downfall;
        private BiomeGenerationSettings generationSettings;
        private MobSpawnSettings mobSettings;
        private BiomeSpecialEffects specialEffects;

        public BiomeBuilder() {
        }

        /** hasPrecipitation */
        public BiomeBuilder m_264558_(boolean hasPrecipitation) {
            return this;
        }

        /** temperature */
        public BiomeBuilder m_47609_(float temperature) {
            this.temperature = temperature;
            return this;
        }

        /** downfall */
        public BiomeBuilder m_47611_(float downfall) {
            this.downfall = downfall;
            return this;
        }

        /** generationSettings */
        public BiomeBuilder m_47601_(BiomeGenerationSettings generationSettings) {
            this.generationSettings = generationSettings;
            return this;
        }

        /** mobSpawnSettings */
        public BiomeBuilder m_47605_(MobSpawnSettings mobSettings) {
            this.mobSettings = mobSettings;
            return this;
        }

        /** specialEffects */
        public BiomeBuilder m_47603_(BiomeSpecialEffects specialEffects) {
            this.specialEffects = specialEffects;
            return this;
        }

        /** build: every part must have been given. */
        public Biome m_47592_() {
            if (temperature == null || downfall == null || generationSettings == null || mobSettings == null || specialEffects == null) {
                throw new IllegalStateException("Biome is missing parameters");
            }
            return new Biome(this);
        }
    }
}
