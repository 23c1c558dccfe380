// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;


import net.minecraft.world.level.block.state.BlockBehaviour;

/** A log-like block. */
public class RotatedPillarBlock extends Block {

    public RotatedPillarBlock(BlockBehaviour.Properties properties) {
        super(properties);

    }
}
