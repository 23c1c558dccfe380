// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Something that stands for an item (an item, or a block through its block item). */
public interface ItemLike {
    /** asItem */
    Item m_5456_();
}
