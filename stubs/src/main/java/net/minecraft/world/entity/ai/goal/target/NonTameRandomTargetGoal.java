// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** Nearest-target goal that only runs while the animal is not tame. */
public class NonTameRandomTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    private final TamableAnimal tamableMob;

    public NonTameRandomTargetGoal(TamableAnimal mob, Class<T> targetType, boolean mustSee, @Nullable Predicate<LivingEntity> selector) {
        super(mob, targetType, 10, mustSee, false, selector);
        this.tamableMob = mob;
    }

    @Override
    public boolean m_8036_() {
        return !this.tamableMob.m_21824_() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return !this.tamableMob.m_21824_() && super.m_8045_();
    }
}
