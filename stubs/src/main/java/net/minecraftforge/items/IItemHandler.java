// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/** An inventory of numbered slots. */
public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Takes up to amount items out of a slot; with simulate the slot is left unchanged. */
    ItemStack extractItem(int slot, int amount, boolean simulate);

    boolean isItemValid(int slot, ItemStack stack);
}
