// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.placement;

/** Moves the position to a random spot in its chunk's 16x16 square. */
public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    private InSquarePlacement() {
    }

    /** spread */
    public static InSquarePlacement m_191715_() {
        return INSTANCE;
    }
}
