// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** The placed features of a biome, per decoration step, in the order they were added. */
public class BiomeGenerationSettings {
    private BiomeGenerationSettings(Map<GenerationStep.Decoration, List<ResourceKey<PlacedFeature>>> features) {
    }

    public static class Builder {
        private final Map<GenerationStep.Decoration, List<ResourceKey<PlacedFeature>>> features =
                new EnumMap<>(GenerationStep.Decoration.class);

        /** placedFeatures and worldCarvers are the look-ups the added keys belong to. */
        public Builder(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<ConfiguredWorldCarver<?>> worldCarvers) {
        }

        /** addFeature: appends the placed feature to the step. */
        public Builder m_255155_(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
            features.computeIfAbsent(step, s -> new ArrayList<>()).add(feature);
            return this;
        }

        /** build */
        public BiomeGenerationSettings m_255380_() {
            Map<GenerationStep.Decoration, List<ResourceKey<PlacedFeature>>> copy = new EnumMap<>(GenerationStep.Decoration.class);
            features.forEach((step, list) -> copy.put(step, List.copyOf(list)));
            return new BiomeGenerationSettings(copy);
        }
    }
}
