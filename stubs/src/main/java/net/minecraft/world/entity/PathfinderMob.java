// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;

/** A mob that rates walk targets (used by stroll goals). */
public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    /** getWalkTargetValue(pos, level) */
    public float m_5610_(BlockPos pos, LevelReader level) {
        return 0.0F;
    }

    /** isPathFinding */
    public boolean m_21691_() {
        return !m_21573_().m_26571_();
    }
}
