/*
 * Melee goal that runs an attack countdown and the IguanaEntity attacking flag. m_8037_ lowers
 * ticksUntilNextAttack by one per call, floored at 0, only while shouldCountTillNextAttack is set.
 * m_6739_ sets that flag when the enemy is in reach, calls setAttacking(true) once the count is at
 * or below attackDelay and strikes at 0; leaving reach resets the count and clears the flag, and
 * m_8041_ also clears the attacking state.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.IguanaEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class IguanaAttackGoal extends MeleeAttackGoal {
    private final IguanaEntity entity;
    private int attackDelay = 30;              
    private int ticksUntilNextAttack = 5;
    private boolean shouldCountTillNextAttack = false;

    public IguanaAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        // The cast requires pMob to be an IguanaEntity.
        this.entity = ((IguanaEntity) pMob);
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        this.attackDelay = 30;
        // Starting at 5, already at or below attackDelay, means the animation flag is raised on
        // the first in-reach check and the first strike follows 5 decrements later.
        ticksUntilNextAttack = 5;
    }

    @Override
    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
        if (isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr)) {
            // Cleared again once the enemy leaves reach, which stops and resets the countdown.
            shouldCountTillNextAttack = true;

            if (isTimeToStartAttackAnimation()) {
                entity.setAttacking(true);
            }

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
        return pDistToEnemySqr <= this.m_6639_(pEnemy);
    }
    
    protected void m_25563_() {
        // With m_183277_(60) returning 60, the count needs 30 decrements to reach attackDelay and
        // start the animation, then 30 more before the strike.
        ticksUntilNextAttack = m_183277_(attackDelay * 2);
     }

    protected boolean m_25564_() {
        return ticksUntilNextAttack <= 0;
    }

    protected boolean isTimeToStartAttackAnimation() {
        return ticksUntilNextAttack <= attackDelay;
    }

    protected int m_25565_() {
        return ticksUntilNextAttack;
    }

    protected void performAttack(LivingEntity pEnemy) {
        this.m_25563_();
        this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
        // The countdown is reset before the swing and hit, so each strike restarts the full cycle.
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
        this.entity.setAttacking(false);
        super.m_8041_();
    }
}
