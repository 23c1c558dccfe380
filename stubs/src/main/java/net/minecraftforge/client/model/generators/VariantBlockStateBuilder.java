// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.model.generators;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The blockstate of one block: models per state. */
public class VariantBlockStateBuilder {
    private final Block owner;
    private final Map<BlockState, ConfiguredModel[]> models = new LinkedHashMap<>();

    public VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    /**
     * Gives each state its models. The block's full state list is not modelled in this host; the
     * function is applied to the block's default state.
     */
    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        BlockState state = owner.m_49966_();
        models.put(state, mapper.apply(state));
        return this;
    }

    public Map<BlockState, ConfiguredModel[]> getModels() {
        return Collections.unmodifiableMap(models);
    }
}
