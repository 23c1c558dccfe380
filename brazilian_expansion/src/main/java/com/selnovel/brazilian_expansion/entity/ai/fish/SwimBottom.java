package com.selnovel.brazilian_expansion.entity.ai.fish;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.phys.Vec3;

/**
 * Random swimming that keeps a bottom dweller (the stingray) near the riverbed: the targets are
 * water blocks with a block it can rest on right below them.
 */
public class SwimBottom extends RandomSwimmingGoal {
    private static final int RADIUS = 10;
    private static final int HEIGHT = 7;

    public SwimBottom(PathfinderMob mob, double speedModifier, int interval) {
        super(mob, speedModifier, interval);
    }

    @Override
    public boolean m_8036_() {
        return this.f_25725_.m_20069_() && super.m_8036_();
    }

    @Override
    @Nullable
    protected Vec3 m_7037_() {
        return UtilsGoal.getRandomSwimmablePosWithSeabed(this.f_25725_, RADIUS, HEIGHT);
    }
}
