package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.QueixadaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the peccary herds of the running game. A peccary without a herd joins the nearest herd
 * whose leader is within JOIN_RANGE in the same level and that has room, or else founds a herd of
 * its own and leads it.
 */
public class QueixadaGroupManager {
    /**
     * Most members a herd takes in.
     */
    public static final int MAX_GROUP_SIZE = 8;
    /**
     * Greatest distance to a herd's leader for joining that herd.
     */
    public static final double JOIN_RANGE = 24.0D;

    private static final List<QueixadaGroup> GROUPS = new ArrayList<>();

    private QueixadaGroupManager() {
    }

    /**
     * The peccary's herd: the one it is in, else the nearest it may join, else a new one. The
     * herd is also stored on the peccary through setGroup.
     */
    public static QueixadaGroup getOrCreateGroup(QueixadaEntity queixada) {
        QueixadaGroup current = queixada.getGroup();
        if (current != null && GROUPS.contains(current)) {
            return current;
        }
        GROUPS.removeIf(QueixadaGroup::isEmpty);

        QueixadaGroup nearest = null;
        double nearestDistance = JOIN_RANGE;
        for (QueixadaGroup group : GROUPS) {
            QueixadaEntity leader = group.getLeader();
            if (leader == null || leader == queixada || !leader.m_6084_() || leader.m_213877_()
                    || leader.m_9236_() != queixada.m_9236_() || group.size() >= MAX_GROUP_SIZE) {
                continue;
            }
            double distance = queixada.m_20270_(leader);
            if (distance <= nearestDistance) {
                nearestDistance = distance;
                nearest = group;
            }
        }

        if (nearest == null) {
            nearest = new QueixadaGroup(queixada);
            GROUPS.add(nearest);
        } else {
            nearest.addMember(queixada);
        }
        queixada.setGroup(nearest);
        return nearest;
    }

    /**
     * Takes the peccary out of its herd (a new leader is chosen if it led) and drops a herd left
     * empty.
     */
    public static void removeFromGroup(QueixadaEntity queixada) {
        QueixadaGroup group = queixada.getGroup();
        if (group != null) {
            group.removeMember(queixada);
            if (group.isEmpty()) {
                GROUPS.remove(group);
            }
        }
        queixada.setGroup(null);
    }
}
