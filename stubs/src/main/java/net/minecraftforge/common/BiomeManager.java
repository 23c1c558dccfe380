// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

/**
 * Extra overworld biomes, by climate, with weights. Placing them in the world is world
 * generation, which this host does not rebuild; the lists are only kept.
 */
public class BiomeManager {
    private static final Map<BiomeType, List<BiomeEntry>> BIOMES = new EnumMap<>(BiomeType.class);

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

    public static synchronized void addBiome(BiomeType type, BiomeEntry entry) {
        BIOMES.computeIfAbsent(type, t -> new ArrayList<>()).add(entry);
    }

    /** The entries added for a climate, in order. */
    public static synchronized List<BiomeEntry> getBiomes(BiomeType type) {
        return List.copyOf(BIOMES.getOrDefault(type, List.of()));
    }
}
