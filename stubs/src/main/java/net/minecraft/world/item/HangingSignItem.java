// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** A hanging sign item: the ceiling block, and the wall block used when placed on a wall. */
public class HangingSignItem extends BlockItem {
    public HangingSignItem(Block hangingBlock, Block wallBlock, Item.Properties properties) {
        super(hangingBlock, properties);
    }
}
