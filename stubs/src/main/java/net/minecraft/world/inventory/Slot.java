// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** One slot of a menu: a container index shown at x, y. */
public class Slot {
    private final int slot;
    private final Container container;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    /** getItem */
    public ItemStack m_7993_() { return container.m_8020_(slot); }

    /** hasItem */
    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    /** set */
    public void m_5852_(ItemStack stack) {
        container.m_6836_(slot, stack);
        m_6654_();
    }

    /** setChanged */
    public void m_6654_() {
    }

    /** mayPlace: whether the stack may go in this slot */
    public boolean m_5857_(ItemStack stack) { return true; }

    /** getMaxStackSize(stack) */
    public int m_5866_(ItemStack stack) { return Math.min(64, stack.m_41741_()); }

    /** onTake: after the player took the stack out */
    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }
}
