// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common.world;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** Forge's ready-made biome modifiers. */
public class ForgeBiomeModifiers {
    /**
     * Adds placed features to the biomes of a set at a generation step. The feature lists of
     * generated biomes are world generation, which this host does not rebuild: the modifier only
     * keeps what it was given.
     */
    public static final class AddFeaturesBiomeModifier implements BiomeModifier {
        private final HolderSet<Biome> biomes;
        private final HolderSet<PlacedFeature> features;
        private final GenerationStep.Decoration step;

        public AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features,
                                        GenerationStep.Decoration step) {
            this.biomes = biomes;
            this.features = features;
            this.step = step;
        }

        public HolderSet<Biome> biomes() {
            return biomes;
        }

        public HolderSet<PlacedFeature> features() {
            return features;
        }

        public GenerationStep.Decoration step() {
            return step;
        }

        @Override
        public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        }

        @Override
        public Codec<? extends BiomeModifier> codec() {
            throw new UnsupportedOperationException("biome modifier serialization is not rebuilt in this host");
        }
    }
}
