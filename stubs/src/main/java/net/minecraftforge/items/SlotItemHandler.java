// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** A menu slot showing one slot of an item handler. */
public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(new SimpleContainer(0), index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    /** getItem */
    @Override
    public ItemStack m_7993_() {
        return itemHandler.getStackInSlot(index);
    }

    /** set */
    @Override
    public void m_5852_(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        m_6654_();
    }

    /** mayPlace: the handler's rule for the slot */
    @Override
    public boolean m_5857_(ItemStack stack) {
        return !stack.m_41619_() && itemHandler.isItemValid(index, stack);
    }
}
