// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.Fluid;

/** Reads and changes a world: blocks, entities, scheduled ticks, time, sounds and events. */
public interface LevelAccessor extends LevelReader, LevelSimulatedReader {
    /** destroyBlock, optionally dropping the block's item */
    default boolean m_46961_(BlockPos pos, boolean dropBlock) {
        return this.m_46953_(pos, dropBlock, null);
    }

    /** destroyBlock by an entity */
    boolean m_46953_(BlockPos pos, boolean dropBlock, @Nullable Entity entity);

    /** scheduleTick for a fluid, delay in ticks */
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
}
