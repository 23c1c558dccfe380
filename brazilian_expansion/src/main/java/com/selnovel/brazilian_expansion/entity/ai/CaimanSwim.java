package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.DwarfCaimanEntity;

/**
 * SemiAquaticRandomSwimming for the dwarf caiman, paused while it bellows so that it stays at the
 * surface until the bellow ends.
 */
public class CaimanSwim extends SemiAquaticRandomSwimming {
    private final DwarfCaimanEntity caiman;

    public CaimanSwim(DwarfCaimanEntity caiman, double speed, int chance) {
        super(caiman, speed, chance);
        this.caiman = caiman;
    }

    @Override
    public boolean m_8036_() {
        return !this.caiman.isBellowing() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return !this.caiman.isBellowing() && super.m_8045_();
    }
}
