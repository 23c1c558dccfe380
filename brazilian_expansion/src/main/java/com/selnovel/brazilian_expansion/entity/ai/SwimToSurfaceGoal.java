/*
 * A goal for DwarfCaimanEntity that can run while m_20069_ is true and m_20186_ is more than 2
 * below m_5736_ of its level. On each m_8037_ call, it calls m_24901_ on m_21569_ when m_188501_
 * returns below 0.8.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.DwarfCaimanEntity;

import net.minecraft.world.entity.ai.goal.Goal;

public class SwimToSurfaceGoal extends Goal {
    private final DwarfCaimanEntity entity;

    public SwimToSurfaceGoal(DwarfCaimanEntity entity) {
        this.entity = entity;
    }

    @Override
    public boolean m_8036_() {
        return entity.m_20069_() && entity.m_20186_() < entity.m_9236_().m_5736_() - 2;
    }

    @Override
    public void m_8037_() {
        if (entity.m_217043_().m_188501_() < 0.8) {
            entity.m_21569_().m_24901_(); // Hoppa uppåt mot vattenytan
        }
    }
}
