// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

/** Something holding a fixed number of item slots. */
public interface Container {
    /** getContainerSize */
    int m_6643_();

    /** getItem */
    ItemStack m_8020_(int slot);

    /** setItem */
    void m_6836_(int slot, ItemStack stack);
}
