// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tame animal targets what its owner last hurt, once for each new victim. */
public class OwnerHurtTargetGoal extends OwnerHurtByTargetGoal {
    @Nullable
    private LivingEntity lastHandled;

    public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
        super(tameAnimal);
    }

    /** The owner's foe for this goal: what it last hurt, unless that one was handled already. */
    @Override
    @Nullable
    LivingEntity findOwnerFoe(LivingEntity owner) {
        LivingEntity hurt = owner.m_21214_();
        return hurt == this.lastHandled ? null : hurt;
    }

    @Override
    public void m_8056_() {
        this.lastHandled = this.ownerFoe;
        super.m_8056_();
    }
}
