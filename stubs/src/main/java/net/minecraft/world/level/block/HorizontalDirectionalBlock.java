// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/** A block facing one of the four horizontal directions. */
public abstract class HorizontalDirectionalBlock extends Block {
    /** FACING */
    public static final DirectionProperty f_54117_ = BlockStateProperties.f_61374_;

    protected HorizontalDirectionalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** rotate: turns FACING */
    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(f_54117_, rotation.m_55954_(state.m_61143_(f_54117_)));
    }
}
