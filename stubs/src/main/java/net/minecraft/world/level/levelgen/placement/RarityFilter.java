// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.placement;

/** Lets the feature through once in chance chunks on average. */
public class RarityFilter extends PlacementModifier {
    private RarityFilter(int chance) {
    }

    /** onAverageOnceEvery */
    public static RarityFilter m_191900_(int chance) {
        return new RarityFilter(chance);
    }
}
