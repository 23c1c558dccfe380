/*
 * A move control that acts only while the operation is MOVE_TO and m_21573_().m_26571_() is false.
 * It turns the mob toward the wanted position through m_24991_ with a step of 2.0, copies the yaw
 * to f_20883_, sets a speed capped at 0.15, and adds a small push along the new heading. In every
 * other case it sets speed 0.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

public class SemiAquaticMoveControl extends MoveControl {
    private final Mob mob;

    public SemiAquaticMoveControl(Mob mob) {
        super(mob);
        this.mob = mob;
    }

    @Override
    public void m_8126_() {
        if (this.f_24981_ == Operation.MOVE_TO && !this.mob.m_21573_().m_26571_()) {
            double dx = this.f_24975_ - this.mob.m_20185_();
            double dy = this.f_24976_ - this.mob.m_20186_();
            double dz = this.f_24977_ - this.mob.m_20189_();
            double distanceSq = dx * dx + dy * dy + dz * dz;

            // A squared distance below 1.0E-6 means less than 0.001 blocks away, so the mob is
            // treated as arrived and stopped before any yaw is taken from a near-zero offset.
            if (distanceSq < 1.0E-6) {
                this.mob.m_7910_(0.0f);
                return;
            }

            // If m_14136_ yields π/2 radians, the result is 90 − 90 = 0 degrees.
            float targetYaw = (float) Mth.m_14136_(dz, dx) * (180.0f / (float) Math.PI) - 90.0f;
            this.mob.m_146922_(this.m_24991_(this.mob.m_146908_(), targetYaw, 2.0f));
            this.mob.f_20883_ = this.mob.m_146908_(); // Synkronisera bodyYaw

            // Sätt en konservativ hastighet
            float speed = (float) (this.f_24978_ * this.mob.m_21133_(Attributes.f_22279_));
            // For example, a modifier of 1.0 and an attribute value of 0.25 give 0.25, which is
            // cut to 0.15.
            speed = Math.min(speed, 0.15f); // Begränsa max hastighet
            this.mob.m_7910_(speed);

            // Mjukare rörelse
            this.mob.m_20256_(this.mob.m_20184_().m_82520_(
                -speed * Math.sin(Math.toRadians(this.mob.m_146908_())) * 0.05,
                (Math.signum(dy) * 0.02 - this.mob.m_20184_().f_82480_) * 0.05,
                speed * Math.cos(Math.toRadians(this.mob.m_146908_())) * 0.05
            ));
        } else {
            this.mob.m_7910_(0.0f);
        }
    }
}
