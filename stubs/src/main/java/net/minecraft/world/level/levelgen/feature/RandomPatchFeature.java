// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;

/** tries times, places the inner feature at a random offset within the spreads. */
class RandomPatchFeature extends Feature<RandomPatchConfiguration> {
    @Override
    public boolean place(RandomPatchConfiguration config, LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                         RandomSource random, BlockPos origin) {
        int placed = 0;
        int xz = config.xzSpread() + 1;
        int y = config.ySpread() + 1;
        for (int i = 0; i < config.tries(); ++i) {
            BlockPos pos = origin.m_7918_(random.m_188503_(xz) - random.m_188503_(xz),
                    random.m_188503_(y) - random.m_188503_(y),
                    random.m_188503_(xz) - random.m_188503_(xz));
            if (config.feature().place(level, blockSetter, random, pos)) {
                ++placed;
            }
        }
        return placed > 0;
    }
}
