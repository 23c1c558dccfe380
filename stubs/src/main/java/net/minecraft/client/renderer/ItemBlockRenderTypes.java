// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;

/** Which block layer each block is drawn in. */
public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> BLOCK_LAYERS = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType type) {
        BLOCK_LAYERS.put(block, type);
    }

    /** The layer set for the block, or null when none was set (read by the host). */
    public static RenderType renderLayer(Block block) {
        return BLOCK_LAYERS.get(block);
    }
}
