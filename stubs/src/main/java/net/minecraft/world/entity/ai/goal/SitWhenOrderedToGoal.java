// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tame animal ordered to sit stays put (its navigation is stopped) while on the ground and dry. */
public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal mob;

    public SitWhenOrderedToGoal(TamableAnimal mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.JUMP, Flag.MOVE));
    }

    @Override
    public boolean m_8045_() {
        return this.mob.m_21827_();
    }

    @Override
    public boolean m_8036_() {
        if (!this.mob.m_21824_() || this.mob.m_20069_() || !this.mob.m_20096_()) {
            return false;
        }
        LivingEntity owner = this.mob.m_269323_();
        if (owner == null) {
            return true;
        }
        if (this.mob.m_20280_(owner) < 144.0D && owner.m_21188_() != null && owner.f_20916_ > 0) {
            return false;
        }
        return this.mob.m_21827_();
    }

    @Override
    public void m_8056_() {
        this.mob.m_21573_().m_26573_();
    }
}
