// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.placement;

/**
 * Repeats the feature: count tries, plus extraCount more with chance extraChance (the extra part is
 * what PlacementUtils.m_195364_ sets).
 */
public class CountPlacement extends PlacementModifier {
    private CountPlacement(int count, float extraChance, int extraCount) {
    }

    /** of: exactly count tries. */
    public static CountPlacement m_191628_(int count) {
        return new CountPlacement(count, 0.0F, 0);
    }

    /** count tries plus, with chance extraChance, extraCount more. */
    public static CountPlacement withExtra(int count, float extraChance, int extraCount) {
        return new CountPlacement(count, extraChance, extraCount);
    }
}
