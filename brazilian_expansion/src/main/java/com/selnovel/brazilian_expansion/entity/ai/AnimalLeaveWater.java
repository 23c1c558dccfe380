package com.selnovel.brazilian_expansion.entity.ai;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Takes a mob in water to the nearest dry ground. A SemiAquatic mob leaves only when it says so
 * (shouldLeaveWater) and searches within its getWaterSearchRange; any other mob leaves water as
 * soon as it is in it and searches 8 blocks around.
 */
public class AnimalLeaveWater extends Goal {
    private final PathfinderMob creature;
    private BlockPos targetPos;

    public AnimalLeaveWater(PathfinderMob creature) {
        this.creature = creature;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (!this.creature.m_20069_() || this.creature.m_20160_()) {
            return false;
        }
        int range = 8;
        if (this.creature instanceof SemiAquatic semiAquatic) {
            if (!semiAquatic.shouldLeaveWater() || semiAquatic.shouldStopMoving()) {
                return false;
            }
            range = semiAquatic.getWaterSearchRange();
        }
        // The block scan is costly, so it runs on about one call in five.
        if (this.creature.m_217043_().m_188503_(5) != 0) {
            return false;
        }
        this.targetPos = this.findLand(range);
        return this.targetPos != null;
    }

    @Override
    public boolean m_8045_() {
        // A semi-aquatic mob swaps navigators on leaving water, which drops the path and ends
        // this goal.
        return this.targetPos != null && !this.creature.m_21573_().m_26571_();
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
     * The nearest position that is free of fluid and solid, has a solid non-water block below
     * and a free block above: within range horizontally, 2 blocks down to 4 up. Null if none.
     */
    @Nullable
    private BlockPos findLand(int range) {
        Level level = this.creature.m_9236_();
        return AnimalFindWater.nearest(this.creature, range, -2, 4, pos -> this.isDryStandingSpot(level, pos));
    }

    private boolean isDryStandingSpot(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        BlockState above = level.m_8055_(pos.m_7494_());
        BlockState below = level.m_8055_(pos.m_7495_());
        return level.m_6425_(pos).m_76178_() && !state.m_280555_()
                && level.m_6425_(pos.m_7494_()).m_76178_() && !above.m_280555_()
                && below.m_280555_() && !level.m_6425_(pos.m_7495_()).m_205070_(FluidTags.f_13131_);
    }
}
