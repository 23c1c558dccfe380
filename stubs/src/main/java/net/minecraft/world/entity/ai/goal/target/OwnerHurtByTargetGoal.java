// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tame animal targets whoever recently hurt its owner. */
public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    @Nullable
    private LivingEntity ownerLastHurtBy;

    public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
        super(tameAnimal, false);
        this.tameAnimal = tameAnimal;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (!this.tameAnimal.m_21824_() || this.tameAnimal.m_21827_()) {
            return false;
        }
        LivingEntity owner = this.tameAnimal.m_269323_();
        if (owner == null || owner.f_20916_ <= 0) {
            return false;
        }
        this.ownerLastHurtBy = owner.m_21188_();
        return this.ownerLastHurtBy != null && this.ownerLastHurtBy != this.tameAnimal && this.canAttack(this.ownerLastHurtBy);
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurtBy);
        super.m_8056_();
    }
}
