// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's inventory: 36 main slots (0-8 the hotbar, the selected one is the main hand), four
 * armour slots (0 feet … 3 head) and the offhand. Container slots run main, armour, offhand.
 */
public class Inventory implements Container {
    /** items: the main slots */
    public final List<ItemStack> f_35974_ = slots(36);
    /** armor */
    public final List<ItemStack> f_35975_ = slots(4);
    /** offhand */
    public final List<ItemStack> f_35976_ = slots(1);
    /** selected hotbar slot */
    public int f_35977_;
    /** player */
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    private static List<ItemStack> slots(int size) {
        List<ItemStack> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(ItemStack.f_41583_);
        }
        return list;
    }

    /** getArmor */
    public ItemStack m_36052_(int slot) {
        return f_35975_.get(slot);
    }

    /** add: merges into stacks of the same item, then fills empty main slots; false when some is left */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack slot = f_35974_.get(i);
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
                int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                if (moved > 0) {
                    slot.m_41764_(slot.m_41613_() + moved);
                    stack.m_41774_(moved);
                }
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }

    /** The stack in an equipment slot, as the player's hands and armour read it. */
    public ItemStack get(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> f_35974_.get(f_35977_);
            case OFFHAND -> f_35976_.get(0);
            case FEET -> f_35975_.get(0);
            case LEGS -> f_35975_.get(1);
            case CHEST -> f_35975_.get(2);
            case HEAD -> f_35975_.get(3);
            default -> ItemStack.f_41583_;
        };
    }

    public void set(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> f_35974_.set(f_35977_, stack);
            case OFFHAND -> f_35976_.set(0, stack);
            case FEET -> f_35975_.set(0, stack);
            case LEGS -> f_35975_.set(1, stack);
            case CHEST -> f_35975_.set(2, stack);
            case HEAD -> f_35975_.set(3, stack);
            default -> { }
        }
    }

    @Override
    public int m_6643_() {
        return 41;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        if (slot < 36) return f_35974_.get(slot);
        if (slot < 40) return f_35975_.get(slot - 36);
        return f_35976_.get(0);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot < 36) f_35974_.set(slot, stack);
        else if (slot < 40) f_35975_.set(slot - 36, stack);
        else f_35976_.set(0, stack);
    }
}
