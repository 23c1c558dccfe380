package com.selnovel.brazilian_expansion.entity.ai;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * A land stroll with its own reach: about once per chance calls the mob walks to a random dry spot
 * up to xzRange blocks away and yRange up or down. It does not run in water (swimming goals handle
 * that), with a target, or while a SemiAquatic mob says it should stop moving.
 */
public class AnimalWanderRanged extends RandomStrollGoal {
    private final int xzRange;
    private final int yRange;

    public AnimalWanderRanged(PathfinderMob creature, int chance, double speed, int xzRange, int yRange) {
        super(creature, speed, chance);
        this.xzRange = xzRange;
        this.yRange = yRange;
    }

    @Override
    public boolean m_8036_() {
        if (this.f_25725_.m_20069_() || this.f_25725_.m_5448_() != null) {
            return false;
        }
        if (this.f_25725_ instanceof SemiAquatic semiAquatic && semiAquatic.shouldStopMoving()) {
            return false;
        }
        return super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        if (this.f_25725_ instanceof SemiAquatic semiAquatic && semiAquatic.shouldStopMoving()) {
            return false;
        }
        return super.m_8045_();
    }

    /**
     * Up to 10 random positions are tried; the first without water is taken, else null.
     */
    @Override
    @Nullable
    protected Vec3 m_7037_() {
        for (int i = 0; i < 10; i++) {
            Vec3 pos = DefaultRandomPos.m_148403_(this.f_25725_, this.xzRange, this.yRange);
            if (pos != null && !this.f_25725_.m_9236_().m_6425_(BlockPos.m_274446_(pos)).m_205070_(FluidTags.f_13131_)) {
                return pos;
            }
        }
        return null;
    }
}
