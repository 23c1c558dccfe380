/*
 * Drives the DwarfCaimanEntity's melee attack on its own countdown instead of the base class
 * timing. m_6739_ compares the squared distance with m_6639_ and marks the countdown active. It
 * raises the entity's attacking flag once ticksUntilNextAttack falls to attackDelay and strikes at
 * zero. m_8037_ decrements the counter while it is active, and m_8041_ lowers the flag.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.DwarfCaimanEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class DCaimanAttackGoal extends MeleeAttackGoal {
    private final DwarfCaimanEntity entity;
    /**
     * Tick threshold at which the attacking flag is raised; it is doubled and passed to m_183277_
     * to give the reload value.
     */
    private int attackDelay = 5;
    private int ticksUntilNextAttack = 10;
    private boolean shouldCountTillNextAttack = false;

    public DCaimanAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        this.entity = ((DwarfCaimanEntity) pMob);
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        // Restores both counters, so a new run starts 10 ticks from a strike and the flag rises at
        // 5.
        attackDelay = 5;
        ticksUntilNextAttack = 10;
    }

    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
        if (isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr)) {
            // Cleared again once the enemy leaves range, so the countdown in m_8037_ runs only
            // while it is in range.
            shouldCountTillNextAttack = true;

            if (isTimeToStartAttackAnimation()) {
                entity.setAttacking(true);
            }

            if (m_25564_()) {
                this.f_25540_.m_21563_().m_24946_(pEnemy.m_20185_(), pEnemy.m_20188_(), pEnemy.m_20189_());
                performAttack(pEnemy);
            }
        } else {
            // Out of range the counter is held at its full reload value, so an enemy that
            // re-enters range faces the whole countdown again.
            m_25563_();
            shouldCountTillNextAttack = false;
            entity.setAttacking(false);
        }

    }
    private boolean isEnemyWithinAttackDistance(LivingEntity pEnemy, double pDistToEnemySqr) {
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
            // Clamped at zero, so the counter stays at the strike condition until m_6739_ fires
            // and reloads it.
            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        }
    }

    @Override
    public void m_8041_() {
        entity.setAttacking(false);
        super.m_8041_();
    }
}
