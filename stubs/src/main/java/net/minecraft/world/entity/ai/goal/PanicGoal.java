// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** After being hurt, runs to a random position nearby at a raised speed. */
public class PanicGoal extends Goal {
    /** mob */
    protected final PathfinderMob f_25684_;
    protected final double speedModifier;
    /** posX */
    protected double f_25686_;
    /** posY */
    protected double f_25687_;
    /** posZ */
    protected double f_25688_;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.f_25684_ = mob;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (!this.m_202729_()) {
            return false;
        }
        return this.m_25702_();
    }

    /** shouldPanic: the mob was hurt by someone */
    protected boolean m_202729_() {
        return this.f_25684_.m_21188_() != null && this.f_25684_.f_20916_ > 0;
    }

    /** findRandomPosition: a random position within 5 blocks (4 vertically) */
    protected boolean m_25702_() {
        Vec3 pos = DefaultRandomPos.m_148403_(this.f_25684_, 5, 4);
        if (pos == null) {
            return false;
        }
        this.f_25686_ = pos.f_82479_;
        this.f_25687_ = pos.f_82480_;
        this.f_25688_ = pos.f_82481_;
        return true;
    }

    @Override
    public void m_8056_() {
        this.f_25684_.m_21573_().m_26519_(this.f_25686_, this.f_25687_, this.f_25688_, this.speedModifier);
    }

    @Override
    public boolean m_8045_() {
        return !this.f_25684_.m_21573_().m_26571_();
    }

    /** lookForWater: the nearest water block within range of the entity, or null */
    @Nullable
    protected BlockPos m_198172_(BlockGetter level, Entity entity, int range) {
        BlockPos center = entity.m_20183_();
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        for (int dx = -range; dx <= range; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -range; dz <= range; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    if (level.m_8055_(pos).m_60713_(Blocks.f_49990_)) {
                        double d = (double) dx * dx + (double) dy * dy + (double) dz * dz;
                        if (d < bestDist) {
                            bestDist = d;
                            best = pos;
                        }
                    }
                }
            }
        }
        return best;
    }
}
