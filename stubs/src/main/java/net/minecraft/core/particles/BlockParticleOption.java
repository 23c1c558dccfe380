// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

/** A block particle (dust/cracks) of one block state. */
public class BlockParticleOption implements ParticleOptions {
    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
    }
}
