// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Stairs made from a base block state (Forge supplier constructor). */
public class StairBlock extends Block {
    public StairBlock(java.util.function.Supplier<BlockState> baseState, BlockBehaviour.Properties properties) {
        super(properties);
    }
}
