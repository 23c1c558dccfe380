// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;

/** Targets the nearest entity of a class within follow range that passes the optional selector. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    @Nullable
    private final Predicate<LivingEntity> selector;
    /** target: the entity found by {@link #m_26073_} */
    @Nullable
    protected LivingEntity f_26050_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, @Nullable Predicate<LivingEntity> selector) {
        this(mob, targetType, 10, mustSee, false, selector);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
        this(mob, targetType, 10, mustSee, mustReach, null);
    }

    /**
     * A selector written as a lambda. A plain (non-generic) function type, so that the mod's raw
     * {@code new NearestAttackableTargetGoal(..., e -> ...)} calls still see a LivingEntity parameter.
     */
    @FunctionalInterface
    public interface Selector extends Predicate<LivingEntity> {
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Selector selector) {
        this(mob, targetType, randomInterval, mustSee, mustReach, (Predicate<LivingEntity>) selector);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee, mustReach);
        this.targetType = targetType;
        this.randomInterval = m_186073_(randomInterval);
        this.selector = selector;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (this.randomInterval > 0 && this.f_26135_.m_217043_().m_188503_(this.randomInterval) != 0) {
            return false;
        }
        this.m_26073_();
        return this.f_26050_ != null;
    }

    /** getTargetSearchArea: the box searched for targets (the mob's box grown by the range) */
    protected AABB m_7255_(double targetDistance) {
        return this.f_26135_.m_20191_().m_82400_(targetDistance);
    }

    /** findTarget: the nearest matching entity in follow range (in sight when mustSee), or null */
    protected void m_26073_() {
        double range = this.m_7623_();
        List<T> candidates = this.f_26135_.m_9236_().m_6443_(this.targetType, this.m_7255_(range),
                e -> this.canAttack(e) && (this.selector == null || this.selector.test(e))
                        && (!this.mustSee || this.f_26135_.m_21574_().m_148306_(e)));
        LivingEntity nearest = null;
        double best = range * range;
        for (T candidate : candidates) {
            double d = this.f_26135_.m_20280_(candidate);
            if (d <= best) {
                best = d;
                nearest = candidate;
            }
        }
        this.f_26050_ = nearest;
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26050_);
        super.m_8056_();
    }

}
