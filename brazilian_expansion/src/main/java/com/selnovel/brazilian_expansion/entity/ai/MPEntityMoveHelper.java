/*
 * A movement controller whose per-tick method picks its behaviour from the current operation.
 * STRAFE scales the forward and strafe inputs to the mob's speed, and it falls back to walking
 * straight ahead when the navigator's node evaluator does not report the strafe destination as
 * WALKABLE. MOVE_TO turns the body toward the wanted position by at most maxRotate degrees and
 * sets the speed, and it starts a jump when the target is higher and horizontally close. JUMPING
 * keeps the speed until m_20096_ is true. STRAFE and MOVE_TO reset the operation to WAIT, so a
 * caller must request movement again on later ticks.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.NodeEvaluator;

//This class forces motion into the yaw angle

public class MPEntityMoveHelper extends MoveControl {
    /**
     * Largest yaw change per MOVE_TO tick, passed to m_24991_; the constructor always replaces the
     * 90 default.
     */
    private float maxRotate = 90.0F;

    public MPEntityMoveHelper(Mob pMob, float pMaxRotate) {
        super(pMob);
        maxRotate = pMaxRotate;
    }

    @Override
    public void m_8126_() {
        if (this.f_24981_ == MoveControl.Operation.STRAFE)
        {
            float baseSpeed = (float)this.f_24974_.m_21051_(Attributes.f_22279_).m_22135_();
            float moveSpeed = (float)this.f_24978_ * baseSpeed;
            float forward = this.f_24979_;
            float strafe = this.f_24980_;
            // Clamping scale to at least 1 means small inputs are never enlarged. Example: forward
            // 3, strafe 4 gives scale 5; with moveSpeed 0.5 each input is multiplied by 0.1,
            // giving 0.3 and 0.4, a vector of length 0.5.
            float scale = Mth.m_14116_(forward * forward + strafe * strafe);

            if (scale < 1.0F)
            {
                scale = 1.0F;
            }

            scale = moveSpeed / scale;
            forward = forward * scale;
            strafe = strafe * scale;
            // Rotates the local forward/strafe vector by the mob's yaw (converted to radians) into
            // world X/Z offsets, giving the point the strafe would reach.
            float sin = Mth.m_14031_(this.f_24974_.m_146908_() * ((float)Math.PI / 180F));
            float cos = Mth.m_14089_(this.f_24974_.m_146908_() * ((float)Math.PI / 180F));
            float offsetX = forward * cos - strafe * sin;
            float offsetZ = strafe * cos + forward * sin;
            PathNavigation pathnavigation = this.f_24974_.m_21573_();

            if (pathnavigation != null)
            {
                NodeEvaluator nodeprocessor = pathnavigation.m_26575_();

                // Fall back to walking straight ahead if the strafe target is not walkable
                if (nodeprocessor != null && nodeprocessor.m_8086_(this.f_24974_.m_9236_(), Mth.m_14107_(this.f_24974_.m_20185_() + (double)offsetX), Mth.m_14107_(this.f_24974_.m_20186_()), Mth.m_14107_(this.f_24974_.m_20189_() + (double)offsetZ)) != BlockPathTypes.WALKABLE)
                {
                    // Overwriting the fields makes the calls below pass forward 1 and strafe 0,
                    // and the speed drops back to the base attribute without the multiplier.
                    this.f_24979_ = 1.0F;
                    this.f_24980_ = 0.0F;
                    moveSpeed = baseSpeed;
                }
            }

            this.f_24974_.m_7910_(moveSpeed);
            this.f_24974_.m_21564_(this.f_24979_);
            this.f_24974_.m_21570_(this.f_24980_);
            // Strafing therefore lasts a single tick unless it is requested again.
            this.f_24981_ = MoveControl.Operation.WAIT;
        }
        else if (this.f_24981_ == MoveControl.Operation.MOVE_TO)
        {
            // WAIT is set before the early return, so a reached target does not keep driving
            // movement.
            this.f_24981_ = Operation.WAIT;
            double dx = this.f_24975_ - this.f_24974_.m_20185_();
            double dz = this.f_24977_ - this.f_24974_.m_20189_();
            double dy = this.f_24976_ - this.f_24974_.m_20186_();
            double distSq = dx * dx + dy * dy + dz * dz;

            // The threshold is 0.0005 squared; inside it, forward input is zeroed and yaw is left
            // as it was.
            if (distSq < (double)2.5000003E-7F)
            {
                this.f_24974_.m_21564_(0.0F);
                return;
            }

            // atan2 measures from +X, and subtracting 90 moves to the yaw convention where 0 faces
            // +Z. Example: a target straight along +Z gives atan2(1, 0) = 90°, so the yaw is 0.
            float targetYaw = (float)(Mth.m_14136_(dz, dx) * (180D / Math.PI)) - 90.0F;
            this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), targetYaw, maxRotate));
            this.f_24974_.m_7910_((float)(this.f_24978_ * this.f_24974_.m_21051_(Attributes.f_22279_).m_22135_()));

            // Compares the squared horizontal distance with the unsquared max(1, m_20205_()), and
            // the height difference with m_274421_().
            if (dy > (double)this.f_24974_.m_274421_() && dx * dx + dz * dz < (double)Math.max(1.0F, this.f_24974_.m_20205_()))
            {
                this.f_24974_.m_21569_().m_24901_();
                this.f_24981_ = Operation.JUMPING;
            }
        }
        else if (this.f_24981_ == MoveControl.Operation.JUMPING)
        {
            this.f_24974_.m_7910_((float)(this.f_24978_ * this.f_24974_.m_21051_(Attributes.f_22279_).m_22135_()));

            // The operation stays JUMPING on every tick until m_20096_ reports true.
            if (this.f_24974_.m_20096_())
            {
                this.f_24981_ = Operation.WAIT;
            }
        }
        else
        {
            // Reached for WAIT and any other operation, so an idle mob gets zero forward input
            // each tick.
            this.f_24974_.m_21564_(0.0F);
        }
    }
}
