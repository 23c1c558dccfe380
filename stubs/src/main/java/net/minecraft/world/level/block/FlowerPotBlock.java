// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** A flower pot holding a plant; the empty pot keeps the table of potted variants by plant id (Forge). */
public class FlowerPotBlock extends Block {
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots;

    public FlowerPotBlock(Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> content, BlockBehaviour.Properties properties) {
        super(properties);
        this.fullPots = emptyPot == null ? new HashMap<>() : null;
    }

    /** addPlant: registers the potted block for a plant id on the empty pot */
    public void addPlant(ResourceLocation flower, Supplier<? extends Block> fullPot) {
        if (this.fullPots == null) {
            throw new IllegalStateException("addPlant only works on the empty pot");
        }
        this.fullPots.put(flower, fullPot);
    }
}
