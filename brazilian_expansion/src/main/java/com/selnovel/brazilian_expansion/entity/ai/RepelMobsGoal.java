/*
 * A goal that, on each m_8037_ call, collects the Monster instances found in the box that
 * m_20191_().m_82400_(radius) gives and sends each one that is a Mob toward a point away from this
 * entity, at the given speed. m_8036_ returns true, and the flag set is empty.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.phys.Vec3;

public class RepelMobsGoal extends Goal {
    private final LivingEntity entity;
    private final double radius;
    private final double speed;

    public RepelMobsGoal(LivingEntity entity, double radius, double speed) {
        this.entity = entity;
        this.radius = radius;
        this.speed = speed;
        this.m_7021_(EnumSet.noneOf(Flag.class)); // steers other mobs, so it holds none of this mob's flags
    }

    @Override
    public boolean m_8036_() {
        // Always true, so the goal never ends.
        return true; // Kontinuerligt aktiv
    }

    @Override
    public void m_8037_() {
        entity.m_9236_().m_6249_(entity, entity.m_20191_().m_82400_(radius), e -> e instanceof Monster)
            .forEach(this::makeFlee);
    }

    private void makeFlee(Entity target) {
        if (target instanceof Mob) {
            Mob mob = (Mob) target;
            // Built from the mob's position relative to this entity's position, then scaled by
            // 8.0, so the flee point lies on the mob's side away from this entity.
            Vec3 direction = mob.m_20182_().m_82546_(entity.m_20182_()).m_82541_().m_82490_(8.0);
            // Only the first and third components of direction are added; the mob's own m_20186_
            // is kept as the second coordinate, so fleeing never aims up or down.
            Vec3 fleeTo = new Vec3(mob.m_20185_() + direction.f_82479_, mob.m_20186_(), mob.m_20189_() + direction.f_82481_);
            // Mobs for which m_21573_ returns null are skipped rather than steered.
            if (mob.m_21573_() != null) {
                mob.m_21573_().m_26519_(fleeTo.f_82479_, fleeTo.f_82480_, fleeTo.f_82481_, speed);
            }
        }
    }
}
