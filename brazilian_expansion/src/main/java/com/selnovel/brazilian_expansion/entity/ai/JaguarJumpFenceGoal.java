/*
 * Makes a JaguarEntity leap at its target over obstacles. m_8036_ first spends a cooldown, then
 * requires a target with m_6084_ and the jaguar's own m_20096_. It probes along the horizontal
 * direction to the target for either of two block tags and accepts on a hit or on f_19862_,
 * provided the target is within 12 blocks. m_8056_ stops navigation, turns the jaguar toward the
 * target and sets a launch velocity. The goal continues while m_20096_ is false.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.JaguarEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class JaguarJumpFenceGoal extends Goal {
    private final JaguarEntity jaguar;
    private LivingEntity target;
    /**
     * Counted down by m_8036_ calls, not by ticks of the leap; each call made while it is nonzero
     * returns false.
     */
    private int cooldown = 0;

    public JaguarJumpFenceGoal(JaguarEntity jaguar) {
        this.jaguar = jaguar;
        this.m_7021_(EnumSet.of(Flag.JUMP, Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (cooldown > 0) {
            cooldown--;
            return false;
        }
        target = jaguar.m_5448_();
        if (target == null || !target.m_6084_() || !jaguar.m_20096_()) return false;

        // Y is zeroed before m_82541_, so the probe steps stay level at the jaguar's floored Y.
        Vec3 toTarget = new Vec3(target.m_20185_() - jaguar.m_20185_(), 0, target.m_20189_() - jaguar.m_20189_()).m_82541_();
        boolean obstacleAhead = false;

        // Probe three and four blocks toward the target for a tagged obstacle
        for (int i = 3; i <= 4; i++) {
            BlockPos checkPos = new BlockPos(
                    Mth.m_14107_(jaguar.m_20185_() + toTarget.f_82479_ * i),
                    Mth.m_14107_(jaguar.m_20186_()),
                    Mth.m_14107_(jaguar.m_20189_() + toTarget.f_82481_ * i)
            );
            BlockState state = jaguar.m_9236_().m_8055_(checkPos);
            if (state.m_204336_(BlockTags.f_13039_) || state.m_204336_(BlockTags.f_13032_)) {
                obstacleAhead = true;
                break;
            }
        }

        // The squared distance is compared with 144, so the target must be closer than 12 blocks.
        return (obstacleAhead || jaguar.f_19862_) && jaguar.m_20280_(target) < (12 * 12);
    }

    @Override
    public void m_8056_() {
        if (target == null) return;
        jaguar.m_21573_().m_26573_();

        double dX = target.m_20185_() - jaguar.m_20185_();
        double dZ = target.m_20189_() - jaguar.m_20189_();

        // Converts atan2 to degrees and subtracts 90; a target straight along +Z gives atan2(1, 0)
        // = 90 degrees, so the yaw is 0.
        float yaw = (float)(Mth.m_14136_(dZ, dX) * (180F / Math.PI)) - 90.0F;
        jaguar.m_146922_(yaw);
        jaguar.f_20883_ = yaw;
        jaguar.m_5616_(yaw);

        double horizontalDist = Math.sqrt(dX * dX + dZ * dZ);
        // Skips the launch when the target is almost directly above or below, avoiding a division
        // by a near-zero distance.
        if (horizontalDist > 0.0001) {
            double multiplier = 1.3;
            double verticalPower = 0.75;
            jaguar.m_20334_(dX / horizontalDist * multiplier, verticalPower, dZ / horizontalDist * multiplier);
        }

        jaguar.m_6853_(false);
        // 40 m_8036_ calls must pass before the next leap can be chosen.
        cooldown = 40;
    }

    @Override
    public void m_8037_() {
        if (target != null) {
            jaguar.m_21563_().m_24960_(target, 180.0F, 180.0F);
        }
    }

    @Override
    public boolean m_8045_() {
        return !jaguar.m_20096_();
    }
}
