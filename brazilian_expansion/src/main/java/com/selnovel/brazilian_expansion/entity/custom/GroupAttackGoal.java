/*
 * A target goal for an untamed ariranha that starts only when enough untamed, living ariranhas are
 * in water nearby, and then targets the closest entity of three listed types. m_8036_ picks the
 * target and stores it in the inherited field, and m_8056_ hands that target to the ariranha.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ModEntities;

import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

public class GroupAttackGoal extends TargetGoal {
    private final AriranhaEntity ariranha;
    private final int groupThreshold;

    public GroupAttackGoal(AriranhaEntity ariranha, int groupThreshold) {
        super(ariranha, false);
        this.ariranha = ariranha;
        this.groupThreshold = groupThreshold;
    }

    @Override
    public boolean m_8036_() {
        if (ariranha.m_21824_()) return false;

        List<AriranhaEntity> nearbyGroup = ariranha.m_9236_().m_6443_(AriranhaEntity.class,
                ariranha.m_20191_().m_82400_(10.0),
                e -> e.m_6084_() && e.m_20069_() && !e.m_21824_());

        // The count includes this ariranha if it passes the filter; with a threshold of 3, itself
        // plus one in-water neighbour gives 2, so the goal does not start.
        if (nearbyGroup.size() < groupThreshold) return false;

        // The enemy search box grows by 12, wider than the 10 used for the group.
        LivingEntity target = findNearestHostile();
        if (target != null) {
            this.f_26137_ = target;
            return true;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        // Uses the target stored by m_8036_, so this relies on m_8036_ having returned true first.
        this.ariranha.m_6710_(this.f_26137_);
        super.m_8056_();
    }

    private LivingEntity findNearestHostile() {
        // Keeps the match with the smallest distance to the ariranha, or returns null when no
        // enemy is in the box.
        return this.ariranha.m_9236_().m_6443_(LivingEntity.class,
                        this.ariranha.m_20191_().m_82400_(12.0),
                        entity -> isTargetEnemy(entity))
                .stream().min(Comparator.comparingDouble(this.ariranha::m_20280_))
                .orElse(null);
    }

    private boolean isTargetEnemy(Entity entity) {
        // Matches by exact entity type: two built-in types and the dwarf caiman.
        return entity.m_6095_() == EntityType.f_20562_ ||
                entity.m_6095_() == EntityType.f_20455_ ||
                entity.m_6095_() == ModEntities.DWARF_CAIMAN.get();
    }
}
