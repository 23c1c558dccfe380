// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;


import net.minecraft.world.level.block.state.BlockBehaviour;

/** Ice. */
public class IceBlock extends Block {

    public IceBlock(BlockBehaviour.Properties properties) {
        super(properties);

    }
}
