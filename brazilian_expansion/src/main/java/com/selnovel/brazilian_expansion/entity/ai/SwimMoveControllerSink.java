package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

/**
 * Move control for a mob swimming under water. While a path is followed it turns toward the
 * wanted position and pushes its motion there, horizontally scaled by speedMulti and vertically
 * by ySpeedMod. With nothing to do it does not float up: the mob slowly sinks.
 */
public class SwimMoveControllerSink extends MoveControl {
    /**
     * Multiplies the horizontal push, e.g. 1.2 for the otter and 0.8 for the capybara.
     */
    private final float speedMulti;
    /**
     * Multiplies the vertical push, so a low value dives and surfaces slowly.
     */
    private final float ySpeedMod;

    public SwimMoveControllerSink(Mob mob, float speedMulti, float ySpeedMod) {
        super(mob);
        this.speedMulti = speedMulti;
        this.ySpeedMod = ySpeedMod;
    }

    @Override
    public void m_8126_() {
        if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.f_24974_.m_21573_().m_26571_()) {
            double dx = this.f_24975_ - this.f_24974_.m_20185_();
            double dy = this.f_24976_ - this.f_24974_.m_20186_();
            double dz = this.f_24977_ - this.f_24974_.m_20189_();
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

            // Closer than 0.001 gives no usable heading, so the mob just stops there.
            if (distance < 1.0E-3D) {
                this.f_24974_.m_7910_(0.0F);
                return;
            }

            // Turns at most 10 degrees per tick; body and head follow the new yaw.
            float targetYaw = (float) (Mth.m_14136_(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), targetYaw, 10.0F));
            this.f_24974_.f_20883_ = this.f_24974_.m_146908_();
            this.f_24974_.f_20885_ = this.f_24974_.m_146908_();

            float speed = (float) (this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_));
            this.f_24974_.m_7910_(speed * this.speedMulti);

            // The push uses the unit direction, so it does not grow with the distance to the
            // wanted position.
            Vec3 motion = this.f_24974_.m_20184_();
            this.f_24974_.m_20256_(motion.m_82520_(
                    dx / distance * speed * this.speedMulti * 0.1D,
                    dy / distance * speed * this.ySpeedMod * 0.1D,
                    dz / distance * speed * this.speedMulti * 0.1D));
        } else {
            this.f_24974_.m_7910_(0.0F);
            this.f_24974_.m_21567_(0.0F);
            this.f_24974_.m_21564_(0.0F);
            // Idle in water: a small downward pull each tick instead of floating to the surface.
            if (this.f_24974_.m_20069_()) {
                this.f_24974_.m_20256_(this.f_24974_.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        }
    }
}
