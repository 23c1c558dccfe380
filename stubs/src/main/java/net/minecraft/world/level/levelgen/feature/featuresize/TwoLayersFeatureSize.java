// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.featuresize;

/** Below limit the free radius is lowerSize, from limit up it is upperSize. */
public class TwoLayersFeatureSize extends FeatureSize {
    private final int limit;
    private final int lowerSize;
    private final int upperSize;

    public TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) {
        this.limit = limit;
        this.lowerSize = lowerSize;
        this.upperSize = upperSize;
    }

    @Override
    public int getSizeAtHeight(int treeHeight, int y) {
        return y < limit ? lowerSize : upperSize;
    }
}
