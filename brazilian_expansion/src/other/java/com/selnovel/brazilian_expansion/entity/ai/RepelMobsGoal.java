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
        
        // This goal claims no control flags, and its start condition is always true.
        this.m_7021_(EnumSet.noneOf(Goal.Flag.class)); // This goal moves other mobs, not this entity

    }

    @Override
    public boolean m_8036_() {
        return true; // Ensure that the goal is always active
    }
    
    @Override
    public void m_8037_() {
        // The search is run every tick. It uses a box grown by radius, so monsters in the corners
        // can be farther than radius away.
        this.entity.m_9236_().m_6249_(this.entity, this.entity.m_20191_().m_82400_(this.radius), e -> e instanceof Monster)
        .forEach(this::makeFlee);
    }
    
    private void makeFlee(Entity target) {
        // Each mob is sent 8 blocks straight away from this entity, whatever the radius. It keeps
        // its own y, so only the horizontal position changes.
        if (target instanceof Mob mob) {
        	// Calculate direction away from the repelling entity
            Vec3 direction = mob.m_20182_().m_82546_(this.entity.m_20182_()).m_82541_().m_82490_(8.0);
            // Set target position at the calculated direction
            Vec3 fleeTo = new Vec3(
            		mob.m_20185_() + direction.f_82479_,
            		mob.m_20186_(),
            		mob.m_20189_() + direction.f_82481_
            );
            
            // Move mob to the target position at adjusted speed
            if (mob.m_21573_() != null) {
            	// A new move order is issued every tick, replacing the mob's own path each time.
            	mob.m_21573_().m_26519_(fleeTo.f_82479_, fleeTo.f_82480_, fleeTo.f_82481_, this.speed);
            }
        }
    }
}
