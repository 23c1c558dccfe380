// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

/** Default dispensing: drops one item in front of the dispenser. */
public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    @Override
    public final ItemStack m_6115_(BlockSource source, ItemStack stack) {
        return m_7498_(source, stack);
    }

    /** execute: takes one item off the stack and drops it one block in front, facing-wise */
    protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
        Direction facing = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
        BlockPos front = source.m_7961_().m_121945_(facing);
        ItemStack one = stack.m_41620_(1);
        source.m_7727_().m_7967_(new ItemEntity(source.m_7727_(), front.m_123341_() + 0.5, front.m_123342_() + 0.5, front.m_123343_() + 0.5, one));
        return stack;
    }
}
