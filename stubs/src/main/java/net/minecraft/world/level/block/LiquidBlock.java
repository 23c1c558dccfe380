// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

/** A fluid block (water, lava): it reports the source state of its fluid. */
public class LiquidBlock extends Block {
    private final FlowingFluid fluid;

    LiquidBlock(FlowingFluid fluid, BlockBehaviour.Properties properties) {
        super(properties.m_60910_().m_280170_());
        this.fluid = fluid;
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return fluid.m_76068_(false);
    }
}
