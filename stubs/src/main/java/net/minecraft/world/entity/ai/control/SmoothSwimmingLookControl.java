// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

/** Look control of swimmers: the head never turns more than maxYRotFromCenter away from the body. */
public class SmoothSwimmingLookControl extends LookControl {
    private final int maxYRotFromCenter;

    public SmoothSwimmingLookControl(Mob mob, int maxYRotFromCenter) {
        super(mob);
        this.maxYRotFromCenter = maxYRotFromCenter;
    }

    @Override
    public void tick() {
        super.tick();
        float offset = Mth.m_14177_(this.mob.f_20885_ - this.mob.f_20883_);
        if (offset > this.maxYRotFromCenter) {
            this.mob.f_20885_ = this.mob.f_20883_ + this.maxYRotFromCenter;
        } else if (offset < -this.maxYRotFromCenter) {
            this.mob.f_20885_ = this.mob.f_20883_ - this.maxYRotFromCenter;
        }
    }
}
