package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.DwarfCaimanEntity;

import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Once its bellowCooldown has run out, a grown caiman in water holds still and bellows for 2 to 4
 * seconds (BELLOWING, which drives the vibration and the water particles), then waits
 * 1000–1999 ticks before the next one. Because shouldEnterWater holds at a cooldown of 0, a
 * caiman on land goes to the water first.
 *
 * It claims no flags, so the swimming and looking goals that hold MOVE or LOOK cannot keep it
 * from starting; navigation is stopped while it runs.
 */
public class CaimanBellow extends Goal {
    private final DwarfCaimanEntity caiman;
    private int bellowTime;

    public CaimanBellow(DwarfCaimanEntity caiman) {
        this.caiman = caiman;
    }

    @Override
    public boolean m_8036_() {
        return this.caiman.bellowCooldown <= 0 && !this.caiman.m_6162_() && this.caiman.m_20072_()
                && !this.caiman.isBellowing() && !this.caiman.m_5803_() && this.caiman.m_5448_() == null;
    }

    @Override
    public boolean m_8045_() {
        return this.bellowTime > 0 && this.caiman.m_20072_() && this.caiman.m_5448_() == null;
    }

    @Override
    public boolean m_183429_() {
        // Counted in real ticks.
        return true;
    }

    @Override
    public void m_8056_() {
        this.bellowTime = 40 + this.caiman.m_217043_().m_188503_(40);
        this.caiman.setBellowing(true);
        this.caiman.m_21573_().m_26573_();
        this.caiman.m_8032_();
    }

    @Override
    public void m_8037_() {
        --this.bellowTime;
        this.caiman.m_21573_().m_26573_();
    }

    @Override
    public void m_8041_() {
        this.bellowTime = 0;
        this.caiman.setBellowing(false);
        this.caiman.bellowCooldown = 1000 + this.caiman.m_217043_().m_188503_(1000);
    }
}
