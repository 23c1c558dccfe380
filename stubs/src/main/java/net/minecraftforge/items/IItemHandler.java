// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/** An inventory of numbered slots. */
public interface IItemHandler {
    ItemStack getStackInSlot(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
