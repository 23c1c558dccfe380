// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/** Places one block, taken from the provider. */
public class SimpleBlockConfiguration implements FeatureConfiguration {
    private final BlockStateProvider toPlace;

    public SimpleBlockConfiguration(BlockStateProvider toPlace) {
        this.toPlace = toPlace;
    }

    /** The provider of the block this configuration places. */
    public BlockStateProvider toPlace() {
        return toPlace;
    }
}
