// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.block.Blocks;

/** A water mob on land heads for the nearest water block within 5 blocks. */
public class TryFindWaterGoal extends Goal {
    private final PathfinderMob mob;

    public TryFindWaterGoal(PathfinderMob mob) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        return this.mob.m_20096_() && !this.mob.m_20069_();
    }

    @Override
    public void m_8056_() {
        BlockPos center = this.mob.m_20183_();
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        for (int dx = -5; dx <= 5; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -5; dz <= 5; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    if (this.mob.m_9236_().m_8055_(pos).m_60713_(Blocks.f_49990_)) {
                        double d = (double) dx * dx + (double) dy * dy + (double) dz * dz;
                        if (d < bestDist) {
                            bestDist = d;
                            best = pos;
                        }
                    }
                }
            }
        }
        if (best != null) {
            this.mob.m_21566_().m_6849_(best.m_123341_(), best.m_123342_(), best.m_123343_(), 1.0D);
        }
    }
}
