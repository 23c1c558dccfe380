// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.placement;

/** Keeps only positions whose biome lists this placed feature. */
public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    private BiomeFilter() {
    }

    /** biome */
    public static BiomeFilter m_191561_() {
        return INSTANCE;
    }
}
