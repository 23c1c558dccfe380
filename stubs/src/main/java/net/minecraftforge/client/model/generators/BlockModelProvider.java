// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.PackOutput;

/** The block models of a mod (a block state provider builds them). */
public class BlockModelProvider extends ModelProvider<BlockModelBuilder> {
    public BlockModelProvider(PackOutput output, String modid) {
        super(output, modid, "block", BlockModelBuilder::new);
    }

    @Override
    protected void registerModels() {
    }
}
