// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;


import net.minecraft.world.level.block.state.BlockBehaviour;

/** A fence. */
public class FenceBlock extends Block {

    public FenceBlock(BlockBehaviour.Properties properties) {
        super(properties);

    }
}
