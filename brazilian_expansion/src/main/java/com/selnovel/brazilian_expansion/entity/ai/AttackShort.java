package com.selnovel.brazilian_expansion.entity.ai;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

/**
 * Short-range targeting: like NearestAttackableTargetGoal, but the target is kept only while it
 * is still inside the search box of m_7255_. The users shrink that box (the stingray to its own
 * body plus 0.5 sideways, the tegu to 8 blocks), so the mob lets go as soon as the target steps
 * out of it instead of chasing it across the whole follow range.
 */
public class AttackShort<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {

    public AttackShort(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> targetPredicate) {
        super(mob, targetType, randomInterval, mustSee, mustReach, targetPredicate);
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.f_26135_.m_5448_();
        if (target == null) {
            target = this.f_26137_;
        }
        // Checked before super, which would otherwise set the target again.
        if (target != null && !this.m_7255_(this.m_7623_()).m_82381_(target.m_20191_())) {
            return false;
        }
        return super.m_8045_();
    }
}
