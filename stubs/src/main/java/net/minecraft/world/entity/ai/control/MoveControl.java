// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Records where a mob wants to go and at which speed; each {@link #m_8126_} tick turns the mob
 * toward the wanted position and sets its speed (no collision checks).
 */
public class MoveControl {
    /** mob */
    protected final Mob f_24974_;
    /** wantedX */
    protected double f_24975_;
    /** wantedY */
    protected double f_24976_;
    /** wantedZ */
    protected double f_24977_;
    /** speedModifier */
    protected double f_24978_;
    /** strafeForwards */
    protected float f_24979_;
    /** strafeRight */
    protected float f_24980_;
    /** operation */
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    /** hasWanted: a move-to is pending */
    public boolean m_24995_() {
        return this.f_24981_ == Operation.MOVE_TO;
    }

    /** getSpeedModifier */
    public double m_24999_() {
        return this.f_24978_;
    }

    /** setWantedPosition */
    public void m_6849_(double x, double y, double z, double speed) {
        this.f_24975_ = x;
        this.f_24976_ = y;
        this.f_24977_ = z;
        this.f_24978_ = speed;
        if (this.f_24981_ != Operation.JUMPING) {
            this.f_24981_ = Operation.MOVE_TO;
        }
    }

    /** tick: for MOVE_TO, faces the wanted position and sets speed from the movement-speed attribute */
    public void m_8126_() {
        if (this.f_24981_ == Operation.MOVE_TO) {
            this.f_24981_ = Operation.WAIT;
            double dx = this.f_24975_ - this.f_24974_.m_20185_();
            double dy = this.f_24976_ - this.f_24974_.m_20186_();
            double dz = this.f_24977_ - this.f_24974_.m_20189_();
            double distSq = dx * dx + dy * dy + dz * dz;
            if (distSq < 2.5E-7D) {
                this.f_24974_.m_21564_(0.0F);
                return;
            }
            float yaw = (float) (Mth.m_14136_(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), yaw, 90.0F));
            float speed = (float) (this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_));
            this.f_24974_.m_7910_(speed);
            this.f_24974_.m_21564_(speed);
            if (dy > (double) this.f_24974_.m_274421_() && dx * dx + dz * dz < (double) Math.max(1.0F, this.f_24974_.m_20205_())) {
                this.f_24974_.m_21569_().m_24901_();
                this.f_24981_ = Operation.JUMPING;
            }
        } else if (this.f_24981_ == Operation.JUMPING) {
            this.f_24974_.m_7910_((float) (this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_)));
            if (this.f_24974_.m_20096_()) {
                this.f_24981_ = Operation.WAIT;
            }
        } else if (this.f_24981_ == Operation.STRAFE) {
            float speed = (float) (this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_));
            this.f_24974_.m_7910_(speed);
            this.f_24974_.m_21564_(this.f_24979_);
            this.f_24974_.m_21570_(this.f_24980_);
            this.f_24981_ = Operation.WAIT;
        } else {
            this.f_24974_.m_21564_(0.0F);
        }
    }

    /** rotlerp: moves angle 'from' toward 'to' by at most maxStep degrees */
    protected float m_24991_(float from, float to, float maxStep) {
        float diff = Mth.m_14177_(to - from);
        if (diff > maxStep) {
            diff = maxStep;
        }
        if (diff < -maxStep) {
            diff = -maxStep;
        }
        float result = from + diff;
        if (result < 0.0F) {
            result += 360.0F;
        } else if (result > 360.0F) {
            result -= 360.0F;
        }
        return result;
    }

    public enum Operation {
        WAIT,
        MOVE_TO,
        STRAFE,
        JUMPING
    }
}
