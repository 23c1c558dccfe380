// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Picks one of several block states by weight. The builder is taken with any element type: one
 * caller builds it without a type witness, so its element type is Object; the entries are states.
 */
public class WeightedStateProvider extends BlockStateProvider {
    private final SimpleWeightedRandomList<?> weightedList;

    public WeightedStateProvider(SimpleWeightedRandomList.Builder<?> builder) {
        this.weightedList = builder.m_146270_();
    }

    @Override
    public BlockState getState(RandomSource random, BlockPos pos) {
        return (BlockState) weightedList.m_216829_(random).orElseThrow();
    }
}
