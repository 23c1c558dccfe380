/*
 * A melee goal for PoraqueEntity that keeps its own countdown in ticksUntilNextAttack. While the
 * enemy is in range, m_8037_ lowers the counter by one per tick, the attacking flag is set once it
 * is at or below attackDelay, and at 0 the mob looks at the enemy, swings and hits, after which
 * the counter is reloaded. Leaving range reloads the counter and clears the flag; stopping the
 * goal clears the flag too.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.PoraqueEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class ShockGoal extends MeleeAttackGoal {
    private final PoraqueEntity entity;
    /**
     * The 1 lasts only until m_8056_ sets 2; m_25563_ reloads the counter from twice this value.
     */
    private int attackDelay = 1; // Time before DMG can be applied
    private int ticksUntilNextAttack = 5;
    private boolean shouldCountTillNextAttack = false;

    public ShockGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        // Any PathfinderMob that is not a PoraqueEntity makes this cast throw ClassCastException.
        this.entity = (PoraqueEntity) pMob;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        // With attackDelay 2, a reload uses m_183277_(4); if that returns 4, the flag is set two
        // ticks in range later and the hit comes two ticks after that.
        this.attackDelay = 2;
        this.ticksUntilNextAttack = 5;
    }

    @Override
    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
        if (isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr)) {
            // Set back to false once the enemy leaves range, which also resets the countdown.
            this.shouldCountTillNextAttack = true;

            if (isTimeToStartAttackAnimation()) {
                this.entity.setAttacking(true);
            }

            // Checked after the animation step, so on the tick of the hit the attacking flag is
            // already set.
            if (m_25564_()) {
                this.f_25540_.m_21563_().m_24946_(pEnemy.m_20185_(), pEnemy.m_20188_(), pEnemy.m_20189_());
                performAttack(pEnemy);
            }
        } else {
            // Reloading here means the full countdown starts again each time the enemy comes back
            // into range.
            this.m_25563_();
            this.shouldCountTillNextAttack = false;
            this.entity.setAttacking(false);
        }
    }

    private boolean isEnemyWithinAttackDistance(LivingEntity pEnemy, double pDistToEnemySqr) {
        return pDistToEnemySqr <= this.m_6639_(pEnemy);
    }


    @Override
    protected void m_25563_() {
        this.ticksUntilNextAttack = this.m_183277_(this.attackDelay * 2);
    }

    @Override
    protected boolean m_25564_() {
        return this.ticksUntilNextAttack <= 0;
    }

    protected boolean isTimeToStartAttackAnimation() {
        return this.ticksUntilNextAttack <= this.attackDelay;
    }


    @Override
    protected int m_25565_() {
        return this.ticksUntilNextAttack;
    }

    protected void performAttack(LivingEntity pEnemy) {
        // The counter is reloaded before the swing, so the next hit waits a full reload period.
        this.m_25563_();
        this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
        this.f_25540_.m_7327_(pEnemy);
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        if (this.shouldCountTillNextAttack) {
            // The clamp holds the counter at 0 while waiting, so m_25564_ stays true until a hit
            // reloads it.
            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        }
    }

    @Override
    public void m_8041_() {
        // Clears the flag so the mob does not keep its attacking state once the goal stops.
        this.entity.setAttacking(false);
        super.m_8041_();
    }
}
