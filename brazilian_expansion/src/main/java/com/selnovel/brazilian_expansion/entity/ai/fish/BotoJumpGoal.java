package com.selnovel.brazilian_expansion.entity.ai.fish;

import com.selnovel.brazilian_expansion.entity.custom.BotoEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Playful leap of the river dolphin: now and then (1 in interval) a boto at the surface jumps
 * forward in an arc and dives back in. It only jumps where the spot it lands on is water. The
 * arowana's and piraputanga's leaps are the same jump with other speeds.
 */
public class BotoJumpGoal extends Goal {
    /** Horizontal launch speed along the facing direction. */
    private final double forwardSpeed;
    /** Upward launch speed. */
    private final double upSpeed;
    /** Blocks ahead where the jump comes down; that spot must be water. */
    private final int landingDistance;
    /** A jump that has not ended by then is given up. */
    private static final int MAX_JUMP_TICKS = 60;

    private final Mob boto;
    private final int interval;
    private boolean breached;
    private int jumpTicks;

    public BotoJumpGoal(BotoEntity boto, int interval) {
        this(boto, interval, 0.6D, 0.7D, 3);
    }

    protected BotoJumpGoal(Mob boto, int interval, double forwardSpeed, double upSpeed, int landingDistance) {
        this.boto = boto;
        this.interval = interval;
        this.forwardSpeed = forwardSpeed;
        this.upSpeed = upSpeed;
        this.landingDistance = landingDistance;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        if (this.boto.m_217043_().m_188503_(m_186073_(this.interval)) != 0) {
            return false;
        }
        if (!this.boto.m_20069_()) {
            return false;
        }
        Level level = this.boto.m_9236_();
        BlockPos pos = this.boto.m_20183_();
        // At the surface: open air at most two blocks up, with only water on the way.
        boolean airAbove = level.m_8055_(pos.m_7494_()).m_60795_()
                || (level.m_6425_(pos.m_7494_()).m_205070_(FluidTags.f_13131_) && level.m_8055_(pos.m_6630_(2)).m_60795_());
        if (!airAbove) {
            return false;
        }
        Vec3 facing = this.facing();
        BlockPos landing = pos.m_7918_((int) Math.round(facing.f_82479_ * landingDistance), 0, (int) Math.round(facing.f_82481_ * landingDistance));
        return level.m_6425_(landing).m_205070_(FluidTags.f_13131_);
    }

    @Override
    public boolean m_8045_() {
        // Over once it is back in the water after leaving it, or when it came down on land.
        if (this.breached && (this.boto.m_20069_() || this.boto.m_20096_())) {
            return false;
        }
        return this.jumpTicks < MAX_JUMP_TICKS;
    }

    /** The pitch follows the arc every tick, not every other one. */
    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8056_() {
        Vec3 facing = this.facing();
        this.boto.m_20334_(facing.f_82479_ * forwardSpeed, upSpeed, facing.f_82481_ * forwardSpeed);
        this.boto.m_21573_().m_26573_();
        this.breached = false;
        this.jumpTicks = 0;
    }

    @Override
    public void m_8041_() {
        this.boto.m_146926_(0.0F);
        this.breached = false;
        this.jumpTicks = 0;
    }

    @Override
    public void m_8037_() {
        this.jumpTicks++;
        if (!this.boto.m_20069_()) {
            this.breached = true;
        }
        // Nose follows the arc: up while rising, down while falling.
        Vec3 motion = this.boto.m_20184_();
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        if (Math.abs(motion.f_82480_) > 1.0E-5D || horizontal > 1.0E-5D) {
            this.boto.m_146926_((float) (-Math.atan2(motion.f_82480_, horizontal) * (180.0D / Math.PI)));
        }
    }

    /** Unit vector of the body's yaw on the horizontal plane. */
    private Vec3 facing() {
        double yaw = this.boto.m_146908_() * (Math.PI / 180.0D);
        return new Vec3(-Math.sin(yaw), 0.0D, Math.cos(yaw));
    }
}
