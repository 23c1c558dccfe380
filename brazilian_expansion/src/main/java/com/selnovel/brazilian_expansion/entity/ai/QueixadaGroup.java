package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.QueixadaEntity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;

/**
 * One herd of white-lipped peccaries: its members and a leader. The herd decides
 * to fight when it has at least MIN_ADULTS_TO_ATTACK grown members and to retreat otherwise.
 * Groups are made and joined through QueixadaGroupManager.
 */
public class QueixadaGroup {
    /**
     * Grown members needed before the herd stands and fights.
     */
    public static final int MIN_ADULTS_TO_ATTACK = 3;
    /**
     * Members beyond this distance from the leader count as too far.
     */
    public static final double LEADER_MAX_DISTANCE = 16.0D;

    private final List<QueixadaEntity> members = new ArrayList<>();
    @Nullable
    private QueixadaEntity leader;

    public QueixadaGroup(QueixadaEntity leader) {
        this.leader = leader;
        this.members.add(leader);
    }

    public int size() {
        return this.members.size();
    }

    public void addMember(QueixadaEntity queixada) {
        if (!this.members.contains(queixada)) {
            this.members.add(queixada);
        }
        if (this.leader == null || !this.isValid(this.leader)) {
            this.electLeader();
        }
    }

    /**
     * Removes a member; a leaving leader is replaced at once.
     */
    public void removeMember(QueixadaEntity queixada) {
        this.members.remove(queixada);
        if (queixada == this.leader) {
            this.leader = null;
            this.electLeader();
        }
    }

    public boolean isEmpty() {
        return this.members.isEmpty();
    }

    @Nullable
    public QueixadaEntity getLeader() {
        return this.leader;
    }

    /**
     * Living grown members, the leader included.
     */
    public int getAdultCount() {
        int count = 0;
        for (QueixadaEntity member : this.members) {
            if (member.m_6084_() && !member.m_6162_()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Living young members, in joining order.
     */
    public List<QueixadaEntity> getBabies() {
        List<QueixadaEntity> babies = new ArrayList<>();
        for (QueixadaEntity member : this.members) {
            if (member.m_6084_() && member.m_6162_()) {
                babies.add(member);
            }
        }
        return babies;
    }

    /**
     * True for a member other than the leader that is more than LEADER_MAX_DISTANCE from a living
     * leader.
     */
    public boolean isLeaderTooFar(QueixadaEntity queixada) {
        if (this.leader == null || this.leader == queixada || !this.leader.m_6084_()) {
            return false;
        }
        return queixada.m_20270_(this.leader) > LEADER_MAX_DISTANCE;
    }

    public boolean shouldAttack() {
        return this.getAdultCount() >= MIN_ADULTS_TO_ATTACK;
    }

    public boolean shouldRetreat() {
        return !this.shouldAttack();
    }

    /**
     * Shares a target with the herd. When the herd is big enough to fight, every grown member
     * without a target of its own takes it; young ones are left out.
     */
    public void setTarget(@Nullable LivingEntity target) {
        if (target == null || !this.shouldAttack()) {
            return;
        }
        for (QueixadaEntity member : this.members) {
            if (member.m_6084_() && !member.m_6162_() && member.m_5448_() == null && member != target) {
                member.setRunningAway(false);
                member.m_6710_(target);
            }
        }
    }

    /**
     * Housekeeping, called by the members about once a second: drops members that are dead,
     * removed or in another level than the leader and elects a new leader when needed.
     */
    public void update() {
        if (this.leader != null && !this.isValid(this.leader)) {
            this.leader = null;
        }
        for (QueixadaEntity member : new ArrayList<>(this.members)) {
            if (!this.isValid(member) || this.leader != null && member.m_9236_() != this.leader.m_9236_()) {
                this.members.remove(member);
                // A member left behind looks for a new herd on its next group update.
                if (member.getGroup() == this) {
                    member.setGroup(null);
                }
            }
        }
        if (this.leader == null || !this.members.contains(this.leader)) {
            this.electLeader();
        }
    }

    /**
     * A fence was broken by a member: members that are fleeing or catching up with the leader
     * head for the gap so the herd passes through it together.
     */
    public void onFenceBroken(BlockPos pos) {
        for (QueixadaEntity member : this.members) {
            if (member.m_6084_() && (member.isRunningAway() || member.isChasingLeader())
                    && member.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D) > 4.0D) {
                member.m_21573_().m_26519_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 1.2D);
            }
        }
    }

    /**
     * Every other living member turns on the threat: grown ones attack it, young ones flee from
     * it.
     */
    public void alertGroupToAttack(QueixadaEntity alertingMember, LivingEntity threat) {
        for (QueixadaEntity member : new ArrayList<>(this.members)) {
            if (member == alertingMember || !member.m_6084_()) {
                continue;
            }
            if (member.m_6162_()) {
                member.onGroupFleeAlert(alertingMember, threat);
            } else {
                member.onGroupAttackAlert(alertingMember, threat);
            }
        }
    }

    /**
     * Every other living member flees from the threat.
     */
    public void alertGroupToFlee(QueixadaEntity alertingMember, LivingEntity threat) {
        for (QueixadaEntity member : new ArrayList<>(this.members)) {
            if (member != alertingMember && member.m_6084_()) {
                member.onGroupFleeAlert(alertingMember, threat);
            }
        }
    }

    private boolean isValid(QueixadaEntity queixada) {
        return queixada.m_6084_() && !queixada.m_213877_();
    }

    /**
     * The first grown member becomes leader; with none grown, the first member; with no members,
     * none.
     */
    private void electLeader() {
        QueixadaEntity newLeader = null;
        for (QueixadaEntity member : this.members) {
            if (this.isValid(member) && !member.m_6162_()) {
                newLeader = member;
                break;
            }
        }
        if (newLeader == null) {
            for (QueixadaEntity member : this.members) {
                if (this.isValid(member)) {
                    newLeader = member;
                    break;
                }
            }
        }
        this.leader = newLeader;
    }
}
