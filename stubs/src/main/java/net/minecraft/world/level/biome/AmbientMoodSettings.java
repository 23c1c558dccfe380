// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.biome;

/** The occasional mood sound a biome plays in the dark. */
public class AmbientMoodSettings {
    /** LEGACY_CAVE_SETTINGS: the cave mood sound of the game's overworld biomes. */
    public static final AmbientMoodSettings f_47387_ = new AmbientMoodSettings("cave");

    private AmbientMoodSettings(String name) {
    }
}
