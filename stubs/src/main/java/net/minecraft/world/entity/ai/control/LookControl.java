// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Records the point a mob wants to look at; {@link #tick} turns its head toward it. */
public class LookControl {
    protected final Mob mob;
    protected float yMaxRotSpeed;
    protected float xMaxRotAngle;
    protected int lookAtCooldown;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /** setLookAt(x, y, z) with the default turn speeds */
    public void m_24946_(double x, double y, double z) {
        this.setLookAt(x, y, z, 10.0F, 40.0F);
    }

    /** setLookAt(entity, yMaxRotSpeed, xMaxRotAngle): looks at the entity's eyes */
    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        this.setLookAt(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
    }

    public void setLookAt(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.yMaxRotSpeed = yMaxRotSpeed;
        this.xMaxRotAngle = xMaxRotAngle;
        this.lookAtCooldown = 2;
    }

    /** Turns the head toward the wanted point while a look is pending; otherwise eases it back to the body. */
    public void tick() {
        if (this.lookAtCooldown > 0) {
            --this.lookAtCooldown;
            double dx = this.wantedX - this.mob.m_20185_();
            double dy = this.wantedY - this.mob.m_20188_();
            double dz = this.wantedZ - this.mob.m_20189_();
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(dx) > 1.0E-5D || Math.abs(dz) > 1.0E-5D) {
                float yaw = (float) (Mth.m_14136_(dz, dx) * (180.0D / Math.PI)) - 90.0F;
                this.mob.f_20885_ = this.rotateTowards(this.mob.f_20885_, yaw, this.yMaxRotSpeed);
            }
            if (Math.abs(dy) > 1.0E-5D || horizontal > 1.0E-5D) {
                float pitch = (float) (-(Mth.m_14136_(dy, horizontal) * (180.0D / Math.PI)));
                this.mob.m_146926_(this.rotateTowards(this.mob.m_146909_(), pitch, this.xMaxRotAngle));
            }
        } else {
            this.mob.f_20885_ = this.rotateTowards(this.mob.f_20885_, this.mob.f_20883_, 10.0F);
        }
    }

    protected float rotateTowards(float from, float to, float maxStep) {
        float diff = Mth.m_14177_(to - from);
        return from + Mth.m_14036_(diff, -maxStep, maxStep);
    }
}
