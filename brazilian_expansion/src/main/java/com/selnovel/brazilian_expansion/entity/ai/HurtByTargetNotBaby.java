/*
 * A hurt-by-target goal that leaves babies out. A baby animal that starts it is cut off at once,
 * and the m_5766_ step skips baby mobs.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;

public class HurtByTargetNotBaby extends HurtByTargetGoal {

    private final Animal animal;

    public HurtByTargetNotBaby(Animal creatureIn, Class<?>... excludeReinforcementTypes) {
        super(creatureIn, excludeReinforcementTypes);
        this.animal = creatureIn;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        // The base start always runs first; for a baby, m_26047_ and m_8041_ follow in the same
        // call.
        if (this.animal.m_6162_()) {
            this.m_26047_();
            this.m_8041_();
        }
    }

    @Override
    protected void m_5766_(Mob mobIn, LivingEntity targetIn) {
        // Don't affect any baby mobs.
        if (!mobIn.m_6162_()) {
            super.m_5766_(mobIn, targetIn);
        }
    }
}
