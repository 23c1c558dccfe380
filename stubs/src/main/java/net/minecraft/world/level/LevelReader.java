// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

/** Reads a world: blocks, fluids, light, sea level, free space. */
public interface LevelReader extends BlockGetter, LevelHeightAccessor {
    /** isEmptyBlock: air at pos */
    default boolean m_46859_(BlockPos pos) {
        return this.m_8055_(pos).m_60795_();
    }

    /** getSeaLevel */
    int m_5736_();

    /** getMaxLocalRawBrightness: the light level (0..15) at pos */
    int m_46803_(BlockPos pos);

    /** getPathfindingCostFromLightLevels: brighter spots are preferred */
    default float m_220419_(BlockPos pos) {
        return this.m_46803_(pos) / 15.0F - 0.5F;
    }

    /** isUnobstructed: no other entity's box overlaps the entity's box */
    boolean m_45784_(Entity entity);

    /** containsAnyLiquid: some block overlapping the box holds a fluid */
    boolean m_46855_(AABB box);
}
