/*
 * Makes a non-leader member of a queixada group walk back toward its group's leader. It starts
 * only when the follower is free of several other states and a living leader that is not running
 * away is more than 6 blocks off. It continues until the follower is within 3 blocks. While
 * active, it issues a fresh path to the leader's position every 8 ticks and clears navigation when
 * it stops.
 */
package com.selnovel.brazilian_expansion.entity;

import com.selnovel.brazilian_expansion.entity.ai.QueixadaGroup;
import com.selnovel.brazilian_expansion.entity.custom.QueixadaEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class FollowLeaderGoal extends Goal {
    private final QueixadaEntity queixada;
    private int followDelay;
    /**
     * The gap between stopping at 3 and starting at 6 keeps the goal from toggling every tick near
     * one distance.
     */
    private float stopDistance = 3.0F;
    private float startDistance = 6.0F;

    public FollowLeaderGoal(QueixadaEntity queixada) {
        this.queixada = queixada;
        // The MOVE flag keeps this goal from running alongside other movement goals.
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (queixada.isRunningAway() ||
                queixada.m_5912_() ||
                queixada.m_5803_() ||
                queixada.isChasingLeader()) {
            return false;
        }

        QueixadaGroup group = queixada.getGroup();
        // The leader itself never follows.
        if (group == null || queixada.equals(group.getLeader())) {
            return false;
        }

        QueixadaEntity leader = group.getLeader();

        return leader != null &&
                leader.m_6084_() &&
                !leader.isRunningAway() &&
                this.queixada.m_20270_(leader) > startDistance;
    }

    @Override
    public boolean m_8045_() {
        QueixadaGroup group = queixada.getGroup();
        if (group == null || queixada.equals(group.getLeader())) {
            return false;
        }

        QueixadaEntity leader = group.getLeader();

        return leader != null &&
                leader.m_6084_() &&
                this.queixada.m_20270_(leader) > stopDistance &&
                !queixada.isRunningAway();
    }

    @Override
    public void m_8056_() {
        // Starting at 0 makes the first tick issue a path immediately.
        this.followDelay = 0;
    }

    @Override
    public void m_8041_() {
        // Clearing navigation keeps the entity from walking on toward a stale target after the
        // goal ends.
        this.queixada.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // Repathing happens every 8 ticks at speed 1.2, so a moving leader is tracked without
        // pathing on every tick.
        if (--this.followDelay <= 0) {
            this.followDelay = 8;

            QueixadaEntity leader = queixada.getGroup().getLeader();
            if (leader != null && leader.m_6084_()) {
                Vec3 leaderPos = leader.m_20182_();
                this.queixada.m_21573_().m_26519_(
                        leaderPos.f_82479_,
                        leaderPos.f_82480_,
                        leaderPos.f_82481_,
                        1.2D
                );
            }
        }
    }
}
