// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** A fence gate of a wood type. */
public class FenceGateBlock extends Block {
    public FenceGateBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(properties);
    }
}
