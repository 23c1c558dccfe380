// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

/**
 * Searches the box around the mob for the nearest valid block ({@link #m_6465_}), walks onto it and
 * keeps going until within 1 block of the position above it, or 1200 ticks pass.
 */
public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    public final double speedModifier;
    protected int nextStartTick;
    /** tryTicks */
    protected int f_25601_;
    private int maxStayTicks;
    /** blockPos: the found target */
    protected BlockPos f_25602_ = BlockPos.m_274561_(0.0D, 0.0D, 0.0D);
    private boolean reachedTarget;
    private final int searchRange;
    private final int verticalSearchRange;
    /** verticalSearchStart */
    protected int f_25603_;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange) {
        this(mob, speedModifier, searchRange, 1);
    }

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.f_25603_ = 0;
        this.verticalSearchRange = verticalSearchRange;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        if (this.nextStartTick > 0) {
            --this.nextStartTick;
            return false;
        }
        this.nextStartTick = m_186073_(200 + this.mob.m_217043_().m_188503_(200));
        return this.findNearestBlock();
    }

    @Override
    public boolean m_8045_() {
        return this.f_25601_ >= -this.maxStayTicks && this.f_25601_ <= 1200 && this.m_6465_(this.mob.m_9236_(), this.f_25602_);
    }

    @Override
    public void m_8056_() {
        this.moveMobToBlock();
        this.f_25601_ = 0;
        this.maxStayTicks = this.mob.m_217043_().m_188503_(this.mob.m_217043_().m_188503_(1200) + 1200) + 1200;
    }

    protected void moveMobToBlock() {
        BlockPos target = this.f_25602_.m_7494_();
        this.mob.m_21573_().m_26519_(target.m_123341_() + 0.5D, target.m_123342_(), target.m_123343_() + 0.5D, this.speedModifier);
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        BlockPos target = this.f_25602_.m_7494_();
        double dx = target.m_123341_() + 0.5D - this.mob.m_20185_();
        double dy = target.m_123342_() - this.mob.m_20186_();
        double dz = target.m_123343_() + 0.5D - this.mob.m_20189_();
        // The game's goal measures to the centre of the block above and needs strictly under 1
        // block; this stub measures to its lower face and accepts exactly 1.
        if (dx * dx + dy * dy + dz * dz > 1.0D) {
            this.reachedTarget = false;
            ++this.f_25601_;
            if (this.m_8064_()) {
                this.moveMobToBlock();
            }
        } else {
            this.reachedTarget = true;
            --this.f_25601_;
        }
    }

    /** shouldRecalculatePath: every 40 tries */
    public boolean m_8064_() {
        return this.f_25601_ % 40 == 0;
    }

    /** isReachedTarget */
    protected boolean m_25625_() {
        return this.reachedTarget;
    }

    /** findNearestBlock: the nearest valid position in the search box, layers from verticalSearchStart going 0, 1, -1, 2, -2... */
    protected boolean findNearestBlock() {
        BlockPos center = this.mob.m_20183_();
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        for (int dy = this.f_25603_; dy <= this.verticalSearchRange; dy = dy > 0 ? -dy : 1 - dy) {
            for (int dx = -this.searchRange; dx <= this.searchRange; dx++) {
                for (int dz = -this.searchRange; dz <= this.searchRange; dz++) {
                    // The game's search takes the first valid block met ring by ring outward, one
                    // layer lower, and skips blocks outside the mob's home radius; this stub
                    // checks the whole box and keeps the closest.
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    if (this.m_6465_(this.mob.m_9236_(), pos)) {
                        double d = (double) dx * dx + (double) dy * dy + (double) dz * dz;
                        if (d < bestDist) {
                            bestDist = d;
                            best = pos;
                        }
                    }
                }
            }
        }
        if (best == null) {
            return false;
        }
        this.f_25602_ = best;
        return true;
    }

    /** isValidTarget */
    protected abstract boolean m_6465_(LevelReader level, BlockPos pos);
}
