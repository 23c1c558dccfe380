// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/** A container item (bucket) whose contents can be emptied into the world. */
public interface DispensibleContainerItem {
    /** checkExtraContent: after emptying, e.g. spawns the bucketed mob */
    default void m_142131_(@Nullable Player player, Level level, ItemStack stack, BlockPos pos) {
    }

    /** emptyContents: true when the contents were placed at pos */
    boolean m_142073_(@Nullable Player player, Level level, BlockPos pos, @Nullable BlockHitResult hitResult);
}
