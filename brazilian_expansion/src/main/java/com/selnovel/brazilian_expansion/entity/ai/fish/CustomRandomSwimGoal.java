package com.selnovel.brazilian_expansion.entity.ai.fish;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.phys.Vec3;

/**
 * Random swimming for fish and for land animals while they are in water: now and then (1 in
 * interval) picks a water block within radius sideways and height up or down and swims there,
 * until it is within proximity blocks of it. Out of water it does nothing, so land animals keep
 * their own wandering.
 */
public class CustomRandomSwimGoal extends RandomSwimmingGoal {
    private static final int TRIES = 10;

    private final int radius;
    private final int height;
    private final int proximity;

    public CustomRandomSwimGoal(PathfinderMob mob, double speedModifier, int interval, int radius, int height, int proximity) {
        super(mob, speedModifier, interval);
        this.radius = radius;
        this.height = height;
        this.proximity = proximity;
    }

    @Override
    public boolean m_8036_() {
        return this.f_25725_.m_20069_() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        double dx = this.f_25726_ - this.f_25725_.m_20185_();
        double dy = this.f_25727_ - this.f_25725_.m_20186_();
        double dz = this.f_25728_ - this.f_25725_.m_20189_();
        boolean arrived = dx * dx + dy * dy + dz * dz <= (double) (this.proximity * this.proximity);
        return !arrived && super.m_8045_();
    }

    /**
     * A random water block in range that is not already within proximity of the mob, or null
     * when none of the tries found one.
     */
    @Override
    @Nullable
    protected Vec3 m_7037_() {
        BlockPos origin = this.f_25725_.m_20183_();
        for (int i = 0; i < TRIES; i++) {
            int dx = this.f_25725_.m_217043_().m_188503_(2 * this.radius + 1) - this.radius;
            int dy = this.f_25725_.m_217043_().m_188503_(2 * this.height + 1) - this.height;
            int dz = this.f_25725_.m_217043_().m_188503_(2 * this.radius + 1) - this.radius;
            if (dx * dx + dy * dy + dz * dz <= this.proximity * this.proximity) {
                continue;
            }
            BlockPos pos = origin.m_7918_(dx, dy, dz);
            if (this.f_25725_.m_9236_().m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
                return Vec3.m_82539_(pos);
            }
        }
        return null;
    }
}
