/*
 * Target goal: when the mob's m_21188_ attacker is alive, the mob targets it and passes that
 * attacker to each other PiranhaRedEntity within 16 blocks that has no target yet.
 */
package com.selnovel.brazilian_expansion.entity.ai.fish;

import com.selnovel.brazilian_expansion.entity.custom.PiranhaRedEntity;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

public class GroupAggroGoal extends TargetGoal {
    public GroupAggroGoal(Mob mob) {
        super(mob, false);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = this.f_26135_.m_21188_();
        return attacker != null && attacker.m_6084_();
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        LivingEntity attacker = this.f_26135_.m_21188_();
        if (attacker != null && attacker.m_6084_()) {
            this.f_26135_.m_6710_(attacker);
            // Piranhas whose m_5448_ is already set keep their current target; only idle ones join
            // in.
            List<PiranhaRedEntity> nearby = this.f_26135_.m_9236_().m_6443_(
                    PiranhaRedEntity.class, this.f_26135_.m_20191_().m_82400_(16.0),
                    e -> e != this.f_26135_ && e.m_5448_() == null);
            for (PiranhaRedEntity piranha : nearby) {
                piranha.m_6710_(attacker);
            }
        }
    }
}
