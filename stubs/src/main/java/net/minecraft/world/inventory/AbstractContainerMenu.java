// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A menu: its slots, and quick-move (shift-click) between slot ranges. */
public abstract class AbstractContainerMenu {
    /** slots */
    public final List<Slot> f_38839_ = new ArrayList<>();
    @Nullable private final MenuType<?> menuType;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    /** getType: the menu type it was made with */
    public MenuType<?> m_6772_() {
        return menuType;
    }

    /** addSlot: the slot gets the next index */
    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    /** addDataSlots */
    protected void m_38884_(ContainerData data) {
    }

    /** stillValid: whether the player may keep the menu open */
    public abstract boolean m_6875_(Player player);

    /** quickMoveStack: shift-click on slot index; returns what was moved (empty: nothing) */
    public abstract ItemStack m_7648_(Player player, int index);

    /**
     * moveItemStackTo: moves as much of stack as fits into slots [start, end) — first merging into
     * stacks of the same item, then into empty slots; from the end when reverse. True if anything moved.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41741_() > 1) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack there = slot.m_7993_();
                if (!there.m_41619_() && ItemStack.m_150942_(stack, there)) {
                    int max = Math.min(slot.m_5866_(there), there.m_41741_());
                    int total = there.m_41613_() + stack.m_41613_();
                    if (total <= max) {
                        stack.m_41764_(0);
                        there.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (there.m_41613_() < max) {
                        stack.m_41774_(max - there.m_41613_());
                        there.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int k = 0; k < end - start; k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    int max = slot.m_5866_(stack);
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), max)));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
