/*
 * Times the IguanaEntity's melee attack with its own counter rather than the base cooldown. Within
 * m_6639_ reach, m_6739_ lets m_8037_ count down, raises the attacking flag from attackDelay (30)
 * and strikes at zero. Leaving reach reloads the counter and lowers the flag, and m_8041_ lowers
 * it too.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.IguanaEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class IguanaAttackGoal extends MeleeAttackGoal {
    private final IguanaEntity entity;
    /**
     * With this delay the reload is m_183277_ of 60, and the flag goes up once the counter is back
     * down to 30.
     */
    private int attackDelay = 30;
    private int ticksUntilNextAttack = 5;
    private boolean shouldCountTillNextAttack = false;

    public IguanaAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        this.entity = ((IguanaEntity) pMob);
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        attackDelay = 30;
        ticksUntilNextAttack = 5;
    }

    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
        if (isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr)) {
            // Counting in m_8037_ is enabled only here, so no countdown runs while the enemy is
            // out of reach.
            shouldCountTillNextAttack = true;

            if (isTimeToStartAttackAnimation()) {
                entity.setAttacking(true);
            }

            // Checked after the flag test, and 0 is at most 30, so by the time of a strike the
            // flag has been raised in this call or an earlier one.
            if (m_25564_()) {
                this.f_25540_.m_21563_().m_24946_(pEnemy.m_20185_(), pEnemy.m_20188_(), pEnemy.m_20189_());
                performAttack(pEnemy);
            }
        } else {
            m_25563_();
            shouldCountTillNextAttack = false;
            entity.setAttacking(false);
        }

    }
    private boolean isEnemyWithinAttackDistance(LivingEntity pEnemy, double pDistToEnemySqr) {
        // Both sides are squared, so reach is compared without a square root.
        return pDistToEnemySqr <= this.m_6639_(pEnemy);
    }

    @Override
    protected void m_25563_() {
        ticksUntilNextAttack = m_183277_(attackDelay * 2);
    }

    protected boolean m_25564_() {
        return ticksUntilNextAttack <= 0;
    }
    protected boolean isTimeToStartAttackAnimation() {
        return this.ticksUntilNextAttack <= this.attackDelay;
    }

    @Override
    protected int m_25565_()
    { return ticksUntilNextAttack; }

    protected void performAttack(LivingEntity pEnemy) {
        this.m_25563_();
        this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
        this.f_25540_.m_7327_(pEnemy);
    }


    @Override
    public void m_8037_() {
        super.m_8037_();
        if (shouldCountTillNextAttack) {
            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        }
    }

    @Override
    public void m_8041_() {
        entity.setAttacking(false);
        super.m_8041_();    }
}
