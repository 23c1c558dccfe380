// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/**
 * A tame animal that is not sitting targets whoever recently hurt its owner (while the owner
 * still shows the hurt). OwnerHurtTargetGoal reuses this with another foe of the owner.
 */
public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    /** The owner's foe found by the last canUse. */
    @Nullable
    LivingEntity ownerFoe;

    public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
        super(tameAnimal, false);
        this.tameAnimal = tameAnimal;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    /** The owner's foe for this goal: its last attacker, while the owner's hurt time runs. */
    @Nullable
    LivingEntity findOwnerFoe(LivingEntity owner) {
        return owner.f_20916_ > 0 ? owner.m_21188_() : null;
    }

    @Override
    public boolean m_8036_() {
        if (!this.tameAnimal.m_21824_() || this.tameAnimal.m_21827_()) {
            return false;
        }
        LivingEntity owner = this.tameAnimal.m_269323_();
        if (owner == null) {
            return false;
        }
        this.ownerFoe = findOwnerFoe(owner);
        return this.ownerFoe != null && this.ownerFoe != this.tameAnimal && this.canAttack(this.ownerFoe);
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerFoe);
        super.m_8056_();
    }
}
