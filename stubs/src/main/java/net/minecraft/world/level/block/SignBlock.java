// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

/** A sign of a wood type; its block entity comes from the subclass. */
public abstract class SignBlock extends BaseEntityBlock {
    protected SignBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(properties.m_60910_());
    }
}
