/*
 * Makes a tamable animal target whoever last hurt its owner. m_8036_ needs m_21824_ to hold, an
 * owner to be present and that attacker to pass m_6084_; m_8056_ then sets that attacker as target
 * before the base start runs.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

public class DefendOwnerGoal extends TargetGoal {
    private final TamableAnimal tamable;

    public DefendOwnerGoal(TamableAnimal tamable) {
        super(tamable, false); // `false` = não precisa ver o alvo
        this.tamable = tamable;
    }

    @Override
    public boolean m_8036_() {
        if (!tamable.m_21824_() || tamable.m_269323_() == null) return false;

        LivingEntity owner = tamable.m_269323_();
        LivingEntity attacker = owner.m_21188_(); // Retorna o último atacante do dono

        return attacker != null && attacker.m_6084_();
    }

    @Override
    public void m_8056_() {
        LivingEntity owner = tamable.m_269323_();
        // The attacker is read from the owner again instead of being kept from m_8036_, so this
        // relies on the check having just passed.
        this.f_26135_.m_6710_(owner.m_21188_());
        super.m_8056_();
    }
}
