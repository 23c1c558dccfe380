// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** A sign item: the standing block, and the wall block used when placed on a wall. */
public class SignItem extends BlockItem {
    public SignItem(Item.Properties properties, Block standingBlock, Block wallBlock) {
        super(standingBlock, properties);
    }
}
