// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.biome;

/**
 * How a biome looks and sounds (colours, ambient mood sound); nothing reads them back. As the
 * game's, the builder requires the fog, water, water fog and sky colours.
 */
public class BiomeSpecialEffects {
    private BiomeSpecialEffects(Builder builder) {
    }

    public static class Builder {
        private Integer fogColor;
        private Integer waterColor;
        private Integer waterFogColor;
        private Integer skyColor;

        public Builder() {
        }

        /** fogColor (RGB) */
        public Builder m_48019_(int color) {
            this.fogColor = color;
            return this;
        }

        /** waterColor (RGB) */
        public Builder m_48034_(int color) {
            this.waterColor = color;
            return this;
        }

        /** waterFogColor (RGB) */
        public Builder m_48037_(int color) {
            this.waterFogColor = color;
            return this;
        }

        /** skyColor (RGB) */
        public Builder m_48040_(int color) {
            this.skyColor = color;
            return this;
        }

        /** grassColorOverride (RGB) */
        public Builder m_48045_(int color) {
            return this;
        }

        /** foliageColorOverride (RGB) */
        public Builder m_48043_(int color) {
            return this;
        }

        /** ambientMoodSound */
        public Builder m_48027_(AmbientMoodSettings mood) {
            return this;
        }

        /** build: fails when a required colour is missing. */
        public BiomeSpecialEffects m_48018_() {
            if (fogColor == null) throw new IllegalStateException("Missing 'fog' color.");
            if (waterColor == null) throw new IllegalStateException("Missing 'water' color.");
            if (waterFogColor == null) throw new IllegalStateException("Missing 'water fog' color.");
            if (skyColor == null) throw new IllegalStateException("Missing 'sky' color.");
            return new BiomeSpecialEffects(this);
        }
    }
}
