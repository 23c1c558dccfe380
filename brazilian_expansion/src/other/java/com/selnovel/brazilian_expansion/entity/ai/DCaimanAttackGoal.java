package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.DwarfCaimanEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * Melee goal with its own attack countdown. The attacking flag turns on once the countdown reaches
 * attackDelay, and the hit lands when it reaches zero.
 */
public class DCaimanAttackGoal extends MeleeAttackGoal {
    private final DwarfCaimanEntity entity;
    private int attackDelay = 5;
    private int ticksUntilNextAttack = 10;
    private boolean shouldCountTillNextAttack = false;

    public DCaimanAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
        // Throws ClassCastException unless the mob is a DwarfCaimanEntity.
        this.entity = (DwarfCaimanEntity) mob; // Unifica o cast da entidade
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
       attackDelay = 5; //set this to whatever the duration of attack animation is (in ticks)
        ticksUntilNextAttack = 10; //same thing here
    }

    protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
        // Out of reach, the countdown stops and restarts, and the attacking flag is cleared.
        if (isEnemyWithinAttackDistance(enemy, distToEnemySqr)) {
            shouldCountTillNextAttack = true;

            // With the starting values of 10 and 5, the flag is set five decrements before the
            // first hit.
            if (isTimeToStartAttackAnimation()) {
                entity.setAttacking(true);
            }

            if (m_25564_()) {
                // Olha para o inimigo
                this.f_25540_.m_21563_().m_24946_(enemy.m_20185_(), enemy.m_20188_(), enemy.m_20189_());
                performAttack(enemy);
            }
        } else {
            m_25563_();
            shouldCountTillNextAttack = false;
            entity.setAttacking(false);
        }
    }

    // Verifica se o inimigo está dentro da distância de ataque
    private boolean isEnemyWithinAttackDistance(LivingEntity enemy, double distToEnemySqr) {
        return distToEnemySqr <= this.m_6639_(enemy);
    }

    // Reseta o contador para o próximo ataque
    protected void m_25563_() {
        // With attackDelay 5, this passes 10 to m_183277_.
        this.ticksUntilNextAttack = this.m_183277_(this.attackDelay * 2);
    }

    // Verifica se é hora de atacar
    protected boolean m_25564_() {
        return this.ticksUntilNextAttack <= 0;
    }

    // Inicia a animação de ataque quando for o momento certo
    protected boolean isTimeToStartAttackAnimation() {
        return this.ticksUntilNextAttack <= this.attackDelay;
    }

    protected int m_25565_() {
        return this.ticksUntilNextAttack;
    }

    protected void performAttack(LivingEntity enemy) {
        this.m_25563_();
        this.f_25540_.m_6674_(InteractionHand.MAIN_HAND); // Animação de ataque
        this.f_25540_.m_7327_(enemy);
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        if (shouldCountTillNextAttack) {
            // Clamped at zero so the countdown never goes negative. It only runs after an enemy
            // has once been within reach.
            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        }
    }

    @Override
    public void m_8041_() {
        // Cancela a animação de ataque quando o objetivo terminar
        this.entity.setAttacking(false);
        super.m_8041_();
    }
}
