/*
 * Runs a melee attack for an ArraiaEntity on a countdown. While the enemy is within reach, the
 * counter drops by one on each m_8037_ call. Once it reaches attackDelay, the entity's attacking
 * flag is raised, and when it reaches zero the hit lands. After a hit the counter restarts from
 * m_183277_ of twice attackDelay. Leaving reach freezes the countdown and lowers the flag.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.ArraiaEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class ArraiaAttackGoal extends MeleeAttackGoal {
    private final ArraiaEntity entity;
    private int attackDelay = 8;  // ticks before the hit at which the attack animation starts
    private int ticksUntilNextAttack = 60; // cooldown between attacks
    private boolean shouldCountTillNextAttack = false;

    public ArraiaAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
        // The cast requires the mob passed in to be an ArraiaEntity; any other PathfinderMob
        // throws ClassCastException here.
        this.entity = (ArraiaEntity) mob;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        // Reset timers when starting attack sequence
        attackDelay = 8;
        ticksUntilNextAttack = 60;
    }

    @Override
    protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
        if (isEnemyWithinAttackDistance(enemy, distToEnemySqr)) {
            // This flag is set while the enemy is in reach and cleared once it moves away.
            shouldCountTillNextAttack = true;

            // With attackDelay 8, the flag goes up once the counter is 8 or less, so the animation
            // starts about eight counted ticks ahead of the hit.
            if (isTimeToStartAttackAnimation()) {
                entity.setAttacking(true);
            }

            if (m_25564_()) {
                this.f_25540_.m_21563_().m_24946_(enemy.m_20185_(), enemy.m_20188_(), enemy.m_20189_());
                performAttack(enemy);
            }
        } else {
            shouldCountTillNextAttack = false;
            entity.setAttacking(false);
        }
    }

    private boolean isEnemyWithinAttackDistance(LivingEntity enemy, double distToEnemySqr) {
        return distToEnemySqr <= m_6639_(enemy);
    }

    @Override
    protected void m_25563_() {
        // Restarts the countdown from m_183277_(attackDelay * 2), so with attackDelay 8 the
        // argument is 16 rather than the initial 60 set in m_8056_.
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

    protected void performAttack(LivingEntity enemy) {
        this.m_25563_();
        this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
        this.f_25540_.m_7327_(enemy);
    }

    @Override
    public void m_8037_() {
        super.m_8037_();

        if (shouldCountTillNextAttack) {
            // Math.max floors the counter at 0, so m_25564_ stays true until an attack resets it.
            // Nothing counts down while the enemy is out of reach, because the flag is then false.
            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        }
    }

    @Override
    public void m_8041_() {
        // Clears the attacking flag before the parent cleanup so the entity does not keep its
        // attack state after the goal ends.
        entity.setAttacking(false);
        super.m_8041_();
    }
}
