/*
 * Replaces the default movement control for a Mob with a slower, turn-limited push toward the
 * wanted position. While the operation is MOVE_TO and the navigation's m_26571_ is false, m_8126_
 * turns the body and head toward the target with a 10-degree limit. It then sets the speed to one
 * fifth of the modifier times the f_22279_ attribute and adds a small velocity nudge along the
 * offset. Otherwise it zeroes the speed.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

public class CaimanMoveController extends MoveControl {
    private final Mob caiman;

    public CaimanMoveController(Mob caiman) {
        super(caiman);
        this.caiman = caiman;
    }

    @Override
    public void m_8126_() {
        if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.caiman.m_21573_().m_26571_()) {
            // Get target position
            double dx = this.f_24975_ - this.caiman.m_20185_();
            double dy = this.f_24976_ - this.caiman.m_20186_();
            double dz = this.f_24977_ - this.caiman.m_20189_();
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

            // Only dy is divided by distance, so the vertical push depends on direction alone,
            // while dx and dz keep their full size; a target 3 up and 4 across gives dy 0.6.
            dy = distance > 0.0 ? dy / distance : 0.0; // Normalize Y component

            // Calculate the desired rotation
            float targetYaw = (float) (Mth.m_14136_(dz, dx) * (180F / Math.PI)) - 90.0F;
            // The yaw computed from atan2 of dz and dx is passed to m_24991_ with a 10-degree
            // limit, and the body and head yaw are then copied from the result.
            this.caiman.m_146922_(this.m_24991_(this.caiman.m_146908_(), targetYaw, 10.0F));
            this.caiman.f_20883_ = this.caiman.m_146908_();
            this.caiman.f_20885_ = this.caiman.m_146908_();

            // Apply movement with reduced acceleration
            float speedMod = (float) (this.f_24978_ * this.caiman.m_21133_(Attributes.f_22279_));
            this.caiman.m_7910_(speedMod * 0.2F); // Reduced acceleration

            // Push toward the target
            Vec3 deltaMovement = this.caiman.m_20184_();
            // With speedMod 0.25 and dx 4, the x nudge is 0.005, while dy 0.6 gives 0.015, since
            // the Y factor is twenty times the horizontal one.
            this.caiman.m_20256_(deltaMovement.m_82520_(
                    speedMod * dx * 0.005, // Reduced X acceleration
                    speedMod * dy * 0.1,    // Reduced Y acceleration
                    speedMod * dz * 0.005   // Reduced Z acceleration
            ));
        } else {
            // The speed is set to zero when there is no MOVE_TO operation or the navigation
            // reports m_26571_, so the mob stops its own push.
            this.caiman.m_7910_(0.0F);
        }
    }
}
