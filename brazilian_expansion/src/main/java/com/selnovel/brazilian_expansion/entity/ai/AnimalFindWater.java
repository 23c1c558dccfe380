package com.selnovel.brazilian_expansion.entity.ai;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

/**
 * Walks a semi-aquatic mob on land to the nearest water within its getWaterSearchRange, when the
 * mob says it wants to enter water. A mob that is not SemiAquatic never uses this goal.
 */
public class AnimalFindWater extends Goal {
    private final PathfinderMob creature;
    private BlockPos targetPos;

    public AnimalFindWater(PathfinderMob creature) {
        this.creature = creature;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (!(this.creature instanceof SemiAquatic semiAquatic)) {
            return false;
        }
        if (this.creature.m_20069_() || this.creature.m_20160_() || this.creature.m_5448_() != null) {
            return false;
        }
        if (!semiAquatic.shouldEnterWater() || semiAquatic.shouldStopMoving()) {
            return false;
        }
        // The block scan is costly, so it runs on about one call in ten.
        if (this.creature.m_217043_().m_188503_(10) != 0) {
            return false;
        }
        this.targetPos = this.findWater(semiAquatic.getWaterSearchRange());
        return this.targetPos != null;
    }

    @Override
    public boolean m_8045_() {
        // Ends on reaching water; the mob then swaps to its water navigator.
        return this.targetPos != null && !this.creature.m_20069_() && !this.creature.m_21573_().m_26571_()
                && !((SemiAquatic) this.creature).shouldStopMoving();
    }

    @Override
    public void m_8056_() {
        this.creature.m_21573_().m_26519_(this.targetPos.m_123341_() + 0.5D, this.targetPos.m_123342_(), this.targetPos.m_123343_() + 0.5D, 1.0D);
    }

    @Override
    public void m_8041_() {
        this.targetPos = null;
    }

    /**
     * The nearest water block within range horizontally and 4 blocks up or down, or null.
     */
    @Nullable
    private BlockPos findWater(int range) {
        Level level = this.creature.m_9236_();
        return nearest(this.creature, range, -4, 4, pos -> level.m_6425_(pos).m_205070_(FluidTags.f_13131_));
    }

    /**
     * The position nearest the mob, within range horizontally and minDy to maxDy vertically,
     * that passes the test; null if none does.
     */
    @Nullable
    static BlockPos nearest(PathfinderMob creature, int range, int minDy, int maxDy, Predicate<BlockPos> test) {
        BlockPos center = creature.m_20183_();
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        for (int dx = -range; dx <= range; dx++) {
            for (int dy = minDy; dy <= maxDy; dy++) {
                for (int dz = -range; dz <= range; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    double dist = (double) dx * dx + (double) dy * dy + (double) dz * dz;
                    if (dist < bestDist && test.test(pos)) {
                        bestDist = dist;
                        best = pos;
                    }
                }
            }
        }
        return best;
    }
}
