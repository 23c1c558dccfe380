package com.selnovel.brazilian_expansion.entity.ai.fish;

import com.selnovel.brazilian_expansion.entity.ai.CaimanMoveController;

import net.minecraft.world.entity.Mob;

/**
 * Water movement of a semi-aquatic mob: the caiman's gentle push toward the wanted position, with
 * the requested speed scaled by a fixed factor (0.4 swims at 40% of the speed asked for on land).
 */
public class AquaticMoveController extends CaimanMoveController {
    private final float speedMulti;

    public AquaticMoveController(Mob mob, float speedMulti) {
        super(mob);
        this.speedMulti = speedMulti;
    }

    @Override
    public void m_8126_() {
        // Only this tick's push uses the scaled speed; m_24999_ keeps reporting the requested one.
        double requested = this.f_24978_;
        this.f_24978_ = requested * this.speedMulti;
        super.m_8126_();
        this.f_24978_ = requested;
    }
}
