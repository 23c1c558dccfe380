// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

/** Places the configured block at the origin if the origin is air. */
class SimpleBlockFeature extends Feature<SimpleBlockConfiguration> {
    @Override
    public boolean place(SimpleBlockConfiguration config, LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                         RandomSource random, BlockPos origin) {
        if (!level.m_7433_(origin, state -> state.m_60795_())) {
            return false;
        }
        blockSetter.accept(origin, config.toPlace().getState(random, origin));
        return true;
    }
}
