/*
 * Each m_8037_ call sets the mob's head rotation to m_146908_; m_8036_ returns true
 * unconditionally, and only the LOOK flag is set.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class LookForwardsGoal extends Goal {

    private Mob mob;

    public LookForwardsGoal(Mob mob) {
        this.m_7021_(EnumSet.of(Flag.LOOK));
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        return true;
    }

    @Override
    public void m_8037_() {
        mob.m_5616_(mob.m_146908_());
    }
}
