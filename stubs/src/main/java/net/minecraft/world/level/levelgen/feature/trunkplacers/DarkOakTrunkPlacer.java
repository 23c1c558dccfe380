// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

/**
 * A thick 2x2 trunk. The stand-in grows it straight up like the giant trunk (the bends of the
 * game's dark oak are world generation the mod does not compute); the leaves go on top, marked
 * as a 2x2 trunk.
 */
public class DarkOakTrunkPlacer extends GiantTrunkPlacer {
    public DarkOakTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }
}
