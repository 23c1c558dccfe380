// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.featuresize;

/** How wide the free space around a trunk must be, by height, for a tree to grow. */
public abstract class FeatureSize {
    /** Radius that must be free at height y of a tree of the given height. */
    public abstract int getSizeAtHeight(int treeHeight, int y);
}
