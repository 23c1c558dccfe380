// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.world.item.ItemStack;

/** What a dispenser does with an item; returns the stack to put back in the slot. */
public interface DispenseItemBehavior {
    /** dispense */
    ItemStack m_6115_(BlockSource source, ItemStack stack);
}
