/*
 * Picks a player for an ariranha to target when babies are near: m_8036_ returns false if the
 * ariranha passes m_21824_ or m_6162_, requires at least one AriranhaEntity passing m_6162_ and
 * m_6084_ within its box grown by 6, then takes the nearest player within alertRadius, skips it
 * when m_7500_ or m_5833_ holds, and stores it in f_26137_, which m_8056_ hands to m_6710_.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.AriranhaEntity;

import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.player.Player;

public class ProtectBabyGoal extends TargetGoal {
    private final AriranhaEntity ariranha;
    private final double alertRadius;

    public ProtectBabyGoal(AriranhaEntity ariranha, double alertRadius) {
        super(ariranha, false);
        this.ariranha = ariranha;
        this.alertRadius = alertRadius;
    }

    @Override
    public boolean m_8036_() {
        if (this.ariranha.m_21824_() || this.ariranha.m_6162_()) return false;

        // Check if there are baby ariranhas nearby
        boolean hasNearbyBaby = this.ariranha.m_9236_().m_6443_(AriranhaEntity.class, this.ariranha.m_20191_().m_82400_(6), other -> other.m_6162_() && other.m_6084_()).size() > 0;
        if (!hasNearbyBaby) return false;

        Player nearestPlayer = this.ariranha.m_9236_().m_45930_(this.ariranha, this.alertRadius);

        if (nearestPlayer == null || nearestPlayer.m_7500_() || nearestPlayer.m_5833_()) return false;

        this.f_26137_ = nearestPlayer;
        return true;
    }

    @Override
    public void m_8056_() {
        this.ariranha.m_6710_(this.f_26137_);
        super.m_8056_();
    }
}
