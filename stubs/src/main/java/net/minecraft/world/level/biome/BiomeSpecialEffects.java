// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.biome;

/** How a biome looks and sounds (colours, ambient mood sound); nothing reads them back. */
public class BiomeSpecialEffects {
    private BiomeSpecialEffects(Builder builder) {
    }

    public static class Builder {

        public Builder() {
        }

        /** waterColor (RGB) */
        public Builder m_48034_(int color) {
            return this;
        }

        /** waterFogColor (RGB) */
        public Builder m_48037_(int color) {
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

        /** build */
        public BiomeSpecialEffects m_48018_() {
            return new BiomeSpecialEffects(this);
        }
    }
}
