package com.selnovel.brazilian_expansion.entity.ai;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;

/**
 * A tamed animal follows its owner. For an IFollower the command decides (shouldFollow, i.e.
 * command 1), and the path is given through followEntity; any other tamed animal follows unless
 * it sits. It starts when the owner is more than minDist away and stops within maxDist. Once the
 * owner is 12 or more blocks away, the animal is teleported next to the owner.
 */
public class TameableAIFollowOwner extends Goal {
    /**
     * Squared distance from which the animal is teleported instead of walking (12 blocks).
     */
    private static final double TELEPORT_DIST_SQ = 144.0D;

    protected final TamableAnimal tameable;
    @Nullable
    protected LivingEntity owner;
    private final double followSpeed;
    /**
     * Start distance: following begins only beyond this many blocks.
     */
    private final float minDist;
    /**
     * Stop distance: following ends within this many blocks.
     */
    private final float maxDist;
    /**
     * Whether a teleport may land on leaves.
     */
    private final boolean teleportToLeaves;
    private int timeToRecalcPath;

    public TameableAIFollowOwner(TamableAnimal tameable, double speed, float minDist, float maxDist, boolean teleportToLeaves) {
        this.tameable = tameable;
        this.followSpeed = speed;
        this.minDist = minDist;
        this.maxDist = maxDist;
        this.teleportToLeaves = teleportToLeaves;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity livingentity = this.tameable.m_269323_();
        if (livingentity == null || livingentity.m_5833_() || !this.wantsToFollow()) {
            return false;
        }
        if (this.tameable.m_20280_(livingentity) < (double) (this.minDist * this.minDist)) {
            return false;
        }
        this.owner = livingentity;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (this.owner == null || !this.owner.m_6084_() || !this.wantsToFollow()) {
            return false;
        }
        return this.tameable.m_20280_(this.owner) > (double) (this.maxDist * this.maxDist);
    }

    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.owner = null;
        this.tameable.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        this.tameable.m_21563_().m_24960_(this.owner, 10.0F, (float) this.tameable.m_8132_());
        // Re-paths every 10 goal ticks, not every tick.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            if (this.tameable.m_20280_(this.owner) >= TELEPORT_DIST_SQ) {
                this.tryToTeleportNearEntity();
            } else if (this.tameable instanceof IFollower follower) {
                follower.followEntity(this.tameable, this.owner, this.followSpeed);
            } else {
                this.tameable.m_21573_().m_5624_(this.owner, this.followSpeed);
            }
        }
    }

    /**
     * Following is wanted by an IFollower whose shouldFollow holds, or by another tamed animal
     * that does not sit. Wild animals never follow.
     */
    protected boolean wantsToFollow() {
        if (!this.tameable.m_21824_() || this.tameable.m_20160_()) {
            return false;
        }
        if (this.tameable instanceof IFollower follower) {
            return follower.shouldFollow();
        }
        return !this.tameable.m_21827_();
    }

    /**
     * Tries 10 random spots 2 to 3 blocks from the owner (1 up or down) and moves the animal to
     * the first one it may stand on.
     */
    private void tryToTeleportNearEntity() {
        BlockPos ownerPos = this.owner.m_20183_();
        for (int i = 0; i < 10; ++i) {
            int dx = this.randomIntInclusive(-3, 3);
            int dy = this.randomIntInclusive(-1, 1);
            int dz = this.randomIntInclusive(-3, 3);
            if (Math.abs(dx) < 2 && Math.abs(dz) < 2) {
                continue;
            }
            BlockPos pos = ownerPos.m_7918_(dx, dy, dz);
            if (this.canTeleportTo(pos)) {
                this.tameable.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, this.tameable.m_146908_(), this.tameable.m_146909_());
                this.tameable.m_21573_().m_26573_();
                return;
            }
        }
    }

    /**
     * A spot is fine when the animal would stand on walkable ground (not leaves unless allowed)
     * and its body would fit there.
     */
    protected boolean canTeleportTo(BlockPos pos) {
        BlockPathTypes type = this.tameable.m_21573_().m_26575_().m_8086_(this.tameable.m_9236_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        if (type != BlockPathTypes.WALKABLE) {
            return false;
        }
        return this.isFreeAndNotLeaves(pos);
    }

    protected boolean isFreeAndNotLeaves(BlockPos pos) {
        if (!this.teleportToLeaves && this.tameable.m_9236_().m_8055_(pos.m_7495_()).m_60734_() instanceof LeavesBlock) {
            return false;
        }
        double halfWidth = this.tameable.m_20205_() / 2.0D;
        double x = pos.m_123341_() + 0.5D;
        double z = pos.m_123343_() + 0.5D;
        AABB box = new AABB(x - halfWidth, pos.m_123342_(), z - halfWidth, x + halfWidth, pos.m_123342_() + this.tameable.m_20206_(), z + halfWidth);
        return this.tameable.m_9236_().m_45756_(this.tameable, box);
    }

    private int randomIntInclusive(int min, int max) {
        return this.tameable.m_217043_().m_188503_(max - min + 1) + min;
    }
}
