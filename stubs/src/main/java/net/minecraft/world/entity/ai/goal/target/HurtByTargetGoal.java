// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Targets whoever last hurt the mob, while the hurt is recent (hurt time above 0); optionally
 * alerts mobs of the same class nearby.
 */
public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private Class<?>[] toIgnoreAlert = new Class<?>[0];

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = this.f_26135_.m_21188_();
        if (attacker == null || this.f_26135_.f_20916_ <= 0) {
            return false;
        }
        for (Class<?> ignored : this.toIgnoreDamage) {
            if (ignored.isAssignableFrom(attacker.getClass())) {
                return false;
            }
        }
        return this.canAttack(attacker);
    }

    /** setAlertOthers: also make nearby mobs of the same class target the attacker, except the given classes */
    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26135_.m_21188_());
        this.f_26137_ = this.f_26135_.m_5448_();
        if (this.alertSameType) {
            this.m_26047_();
        }
        super.m_8056_();
    }

    /** alertOthers: same-class mobs within follow range (10 blocks vertically) without a target are alerted */
    protected void m_26047_() {
        LivingEntity attacker = this.f_26135_.m_21188_();
        if (attacker == null) {
            return;
        }
        double range = this.m_7623_();
        List<? extends Mob> others = this.f_26135_.m_9236_().m_6443_(this.f_26135_.getClass(),
                this.f_26135_.m_20191_().m_82400_(range), e -> e != this.f_26135_ && e.m_5448_() == null);
        for (Mob other : others) {
            if (Math.abs(other.m_20186_() - this.f_26135_.m_20186_()) > 10.0D || other.m_7307_(attacker)) {
                continue;
            }
            boolean ignored = false;
            for (Class<?> cls : this.toIgnoreAlert) {
                if (other.getClass() == cls) {
                    ignored = true;
                    break;
                }
            }
            if (!ignored) {
                this.m_5766_(other, attacker);
            }
        }
    }

    /** alertOther: makes the other mob target the attacker */
    protected void m_5766_(Mob mob, LivingEntity target) {
        mob.m_6710_(target);
    }
}
