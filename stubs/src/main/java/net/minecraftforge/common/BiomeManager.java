// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

/** Lists of extra overworld biomes, by climate, with weights. */
public class BiomeManager {
    public enum BiomeType { WARM }

    public static class BiomeEntry {
        private final ResourceKey<Biome> key;
        private final int weight;

        public BiomeEntry(ResourceKey<Biome> key, int weight) {
            this.key = key;
            this.weight = weight;
        }

        public ResourceKey<Biome> getKey() {
            return key;
        }

        public int getWeight() {
            return weight;
        }
    }

    private static final Map<BiomeType, List<BiomeEntry>> BIOMES = new EnumMap<>(BiomeType.class);

    public static synchronized boolean addBiome(BiomeType type, BiomeEntry entry) {
        return BIOMES.computeIfAbsent(type, t -> new ArrayList<>()).add(entry);
    }

    /** The entries added for a climate, in order. */
    public static synchronized List<BiomeEntry> getBiomes(BiomeType type) {
        return List.copyOf(BIOMES.getOrDefault(type, List.of()));
    }
}
