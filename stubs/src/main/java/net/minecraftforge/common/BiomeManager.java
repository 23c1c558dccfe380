// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

/**
 * Extra overworld biomes, by climate, with weights. Placing them in the world is world
 * generation, which this host does not rebuild, so nothing keeps them.
 */
public class BiomeManager {
    public enum BiomeType { WARM }

    public static class BiomeEntry {
        public BiomeEntry(ResourceKey<Biome> key, int weight) {
        }
    }

    public static void addBiome(BiomeType type, BiomeEntry entry) {
    }
}
