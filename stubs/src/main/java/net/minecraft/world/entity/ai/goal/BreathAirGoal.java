// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

/** A mob low on air (under 140) swims up to the nearest air block above it. */
public class BreathAirGoal extends Goal {
    private final PathfinderMob mob;

    public BreathAirGoal(PathfinderMob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return this.mob.m_20146_() < 140;
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8056_() {
        this.findAirPosition();
    }

    @Override
    public void m_8037_() {
        this.findAirPosition();
    }

    private void findAirPosition() {
        BlockPos pos = this.mob.m_20183_();
        for (int i = 0; i < 16; i++) {
            if (this.mob.m_9236_().m_8055_(pos).m_60795_()) {
                this.mob.m_21573_().m_26519_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 1.0D);
                return;
            }
            pos = pos.m_7494_();
        }
    }
}
