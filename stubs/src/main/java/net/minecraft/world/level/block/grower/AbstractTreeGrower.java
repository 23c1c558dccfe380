// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block.grower;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/** Picks the tree feature a sapling grows into. */
public abstract class AbstractTreeGrower {
    /** getConfiguredFeature */
    @Nullable
    protected abstract ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers);

    /**
     * growTree: places the configured feature registered under the picked key where the sapling
     * stands (no flowers are looked for nearby). The sapling comes back when nothing could be
     * placed or no such feature is registered.
     */
    public boolean growTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        ResourceKey<ConfiguredFeature<?, ?>> key = this.m_213888_(random, false);
        ConfiguredFeature<?, ?> feature = key == null ? null : Registry.byKey(Registries.f_256911_).get(key.m_135782_());
        if (feature == null) {
            return false;
        }
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 4);
        if (feature.place(level, (at, placed) -> level.m_7731_(at, placed, 19), random, pos)) {
            return true;
        }
        level.m_7731_(pos, state, 4);
        return false;
    }
}
