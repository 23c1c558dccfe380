// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Move control of swimmers: turns by limited steps and uses separate speed factors in and out of water. */
public class SmoothSwimmingMoveControl extends MoveControl {
    private final int maxTurnX;
    private final int maxTurnY;
    private final float inWaterSpeedModifier;
    private final float outsideWaterSpeedModifier;
    private final boolean applyGravity;

    public SmoothSwimmingMoveControl(Mob mob, int maxTurnX, int maxTurnY, float inWaterSpeedModifier, float outsideWaterSpeedModifier, boolean applyGravity) {
        super(mob);
        this.maxTurnX = maxTurnX;
        this.maxTurnY = maxTurnY;
        this.inWaterSpeedModifier = inWaterSpeedModifier;
        this.outsideWaterSpeedModifier = outsideWaterSpeedModifier;
        this.applyGravity = applyGravity;
    }

    @Override
    public void m_8126_() {
        if (this.applyGravity && this.f_24974_.m_20069_()) {
            this.f_24974_.m_20256_(this.f_24974_.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
        }
        // Minecraft also requires the mob's navigation to be unfinished here; this stub does not.
        if (this.f_24981_ == Operation.MOVE_TO) {
            double dx = this.f_24975_ - this.f_24974_.m_20185_();
            double dy = this.f_24976_ - this.f_24974_.m_20186_();
            double dz = this.f_24977_ - this.f_24974_.m_20189_();
            double distSq = dx * dx + dy * dy + dz * dz;
            if (distSq < 2.5E-7D) {
                this.f_24974_.m_21564_(0.0F);
                return;
            }
            float yaw = (float) (Mth.m_14136_(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), yaw, (float) this.maxTurnY));
            this.f_24974_.f_20883_ = this.f_24974_.m_146908_();
            this.f_24974_.f_20885_ = this.f_24974_.m_146908_();
            float speed = (float) (this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_));
            if (this.f_24974_.m_20069_()) {
                this.f_24974_.m_7910_(speed * this.inWaterSpeedModifier);
                double horizontal = Math.sqrt(dx * dx + dz * dz);
                if (Math.abs(dy) > 1.0E-5D || Math.abs(horizontal) > 1.0E-5D) {
                    float pitch = -((float) (Mth.m_14136_(dy, horizontal) * (180.0D / Math.PI)));
                    pitch = Mth.m_14036_(Mth.m_14177_(pitch), (float) (-this.maxTurnX), (float) this.maxTurnX);
                    this.f_24974_.m_146926_(this.m_24991_(this.f_24974_.m_146909_(), pitch, 5.0F));
                }
                // Minecraft splits this speed by the pitch into forward and vertical input; this
                // stub puts all of it into forward input.
                this.f_24974_.m_21564_(speed * this.inWaterSpeedModifier);
            } else {
                this.f_24974_.m_7910_(speed * this.outsideWaterSpeedModifier);
                this.f_24974_.m_21564_(speed * this.outsideWaterSpeedModifier);
            }
        } else {
            this.f_24974_.m_7910_(0.0F);
            this.f_24974_.m_21570_(0.0F);
            this.f_24974_.m_21564_(0.0F);
        }
    }
}
