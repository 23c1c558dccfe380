/*
 * Implementers report shouldFollow; by default followEntity passes the target and speed to the
 * entity's m_21573_ navigation.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public interface IFollower  {

    boolean shouldFollow();

    default void followEntity(TamableAnimal entity, LivingEntity target, double speed) {
        entity.m_21573_().m_5624_(target, speed);
    }
}
