// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.data.worldgen;

import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.MobSpawnSettings;

/**
 * The game's shared groups of biome features and spawns (carvers, lakes, ores, grass, farm
 * animals, monsters...). Their contents are world generation and mobs of the game that the mod
 * does not compute, so the stand-in's groups add nothing; the mod's own entries are added by it.
 */
public class BiomeDefaultFeatures {
    /** A group of the game's default generation features. */
    public static void m_194720_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_176857_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_126806_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_126810_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_126765_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_126836_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_126814_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_126696_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_126688_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_126840_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_236470_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_126826_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_126706_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_126828_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_126816_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_126730_(BiomeGenerationSettings.Builder builder) {
    }

    /** A group of the game's default generation features. */
    public static void m_126745_(BiomeGenerationSettings.Builder builder) {
    }

    /** farmAnimals: the game's farm animal spawns. */
    public static void m_126734_(MobSpawnSettings.Builder builder) {
    }

    /** commonSpawns: the game's monster spawns. */
    public static void m_126788_(MobSpawnSettings.Builder builder) {
    }
}
