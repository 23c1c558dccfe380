// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.model.generators;

import java.util.function.Function;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The blockstate of one block: models per state. */
public class VariantBlockStateBuilder {
    private final Block owner;

    public VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    /**
     * Gives each state its models. The block's full state list is not modelled in this host; the
     * function is applied to the block's default state (the blockstate file is not written).
     */
    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        mapper.apply(owner.m_49966_());
        return this;
    }
}
