// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.vehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A boat with a 27-slot chest; the chest's stacks are saved with the boat. */
public class ChestBoat extends Boat {
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(27, ItemStack.f_41583_));

    public ChestBoat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    /** addChestVehicleSaveData: each non-empty slot as "Slot<i>" */
    protected void m_219943_(CompoundTag tag) {
        CompoundTag chest = new CompoundTag();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m_41619_()) {
                chest.m_128365_("Slot" + i, items.get(i).m_41739_(new CompoundTag()));
            }
        }
        tag.m_128365_("ChestItems", chest);
    }

    /** readChestVehicleSaveData */
    protected void m_219934_(CompoundTag tag) {
        Collections.fill(items, ItemStack.f_41583_);
        if (tag.m_128441_("ChestItems")) {
            CompoundTag chest = tag.m_128469_("ChestItems");
            for (int i = 0; i < items.size(); i++) {
                if (chest.m_128441_("Slot" + i)) {
                    items.set(i, ItemStack.m_41712_(chest.m_128469_("Slot" + i)));
                }
            }
        }
    }
}
