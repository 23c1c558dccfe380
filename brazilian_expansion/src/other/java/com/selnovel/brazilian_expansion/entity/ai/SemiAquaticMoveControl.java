/*
 * Steers a Mob toward the move control's wanted position only while the operation is MOVE_TO and
 * the navigation's m_26571_ is false; yaw is turned toward the target through m_24991_ with a 2.0F
 * limit, speed is capped at 0.15 and small horizontal and vertical nudges are added to its motion.
 * In every other case, and within 0.001 of the target, speed is set to 0.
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
        if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.mob.m_21573_().m_26571_()) {
            double dx = this.f_24975_ - this.mob.m_20185_();
            double dy = this.f_24976_ - this.mob.m_20186_();
            double dz = this.f_24977_ - this.mob.m_20189_();

            double distanceSq = dx * dx + dy * dy + dz * dz;

            if (distanceSq < 1.0E-6) {
                this.mob.m_7910_(0.0F);
                return;
            }

            // Desired yaw in degrees
            float targetYaw = (float) Mth.m_14136_(dz, dx) * 57.295776F - 90.0F;

            // Gradually rotate mob's yaw towards target yaw
            this.mob.m_146922_(this.m_24991_(this.mob.m_146908_(), targetYaw, 2.0F));
            this.mob.f_20883_ = this.mob.m_146908_();

            // Speed calculation
            float speed = (float) (this.f_24978_ * this.mob.m_21133_(Attributes.f_22279_));
            // Example: f_24978_ of 1.0 and an attribute of 0.25 give 0.25, which is capped to
            // 0.15.
            speed = Math.min(speed, 0.15F);
            this.mob.m_7910_(speed);

            // Simulated swimming movement
            this.mob.m_20256_(this.mob.m_20184_().m_82520_(
                    -speed * Math.sin(Math.toRadians(this.mob.m_146908_())) * 0.05,
                    (Math.signum(dy) * 0.02 - this.mob.m_20184_().f_82480_) * 0.05,
                    speed * Math.cos(Math.toRadians(this.mob.m_146908_())) * 0.05
            ));
        } else {
            this.mob.m_7910_(0.0F);
        }
    }
}
