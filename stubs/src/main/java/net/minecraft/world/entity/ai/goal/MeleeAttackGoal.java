// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

/** Chases the mob's target and hits it when in reach and the attack cooldown has run out. */
public class MeleeAttackGoal extends Goal {
    /** mob */
    protected final PathfinderMob f_25540_;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.f_25540_ = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.f_25540_.m_5448_();
        // The game's goal also needs a path to the target, or the target already within reach, and
        // limits how often this check runs; here any living target is enough.
        return target != null && target.m_6084_();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.f_25540_.m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        }
        if (!this.followingTargetEvenIfNotSeen && this.f_25540_.m_21573_().m_26571_()) {
            return false;
        }
        return !(target instanceof Player player && (player.m_7500_() || player.m_5833_()));
    }

    @Override
    public void m_8056_() {
        LivingEntity target = this.f_25540_.m_5448_();
        if (target != null) {
            this.f_25540_.m_21573_().m_5624_(target, this.speedModifier);
        }
        this.f_25540_.m_21561_(true);
        this.ticksUntilNextPathRecalculation = 0;
        this.ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        LivingEntity target = this.f_25540_.m_5448_();
        if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) {
            this.f_25540_.m_6710_(null);
        }
        this.f_25540_.m_21561_(false);
        this.f_25540_.m_21573_().m_26573_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.f_25540_.m_5448_();
        if (target == null) {
            return;
        }
        this.f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);
        double distSq = this.f_25540_.m_20280_(target);
        this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);
        if (this.ticksUntilNextPathRecalculation <= 0) {
            // Repaths every 4 to 10 ticks whatever the sight or distance; the game's goal also
            // weighs line of sight and adds delay for far targets or failed paths.
            this.ticksUntilNextPathRecalculation = 4 + this.f_25540_.m_217043_().m_188503_(7);
            this.f_25540_.m_21573_().m_5624_(target, this.speedModifier);
        }
        this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        this.m_6739_(target, distSq);
    }

    /** checkAndPerformAttack: hits the enemy when within reach and the cooldown is over */
    protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
        if (distToEnemySqr <= this.m_6639_(enemy) && this.m_25564_()) {
            this.m_25563_();
            this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
            this.f_25540_.m_7327_(enemy);
        }
    }

    /** resetAttackCooldown */
    protected void m_25563_() {
        this.ticksUntilNextAttack = this.m_183277_(20);
    }

    /** isTimeToAttack */
    protected boolean m_25564_() {
        return this.ticksUntilNextAttack <= 0;
    }

    /** getTicksUntilNextAttack */
    protected int m_25565_() {
        return this.ticksUntilNextAttack;
    }

    /** getAttackReachSqr: (2 x mob width)^2 + target width */
    protected double m_6639_(LivingEntity attackTarget) {
        return (double) (this.f_25540_.m_20205_() * 2.0F * this.f_25540_.m_20205_() * 2.0F + attackTarget.m_20205_());
    }
}
