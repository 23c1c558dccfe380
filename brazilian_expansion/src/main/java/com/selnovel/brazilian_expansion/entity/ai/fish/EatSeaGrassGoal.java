/*
 * Picks a seagrass block when the goal starts, steers the manatee to it and eats it. m_8036_ fills
 * target from a box scan, m_8056_ requests the first path, and m_8037_ requests it again whenever
 * navigation stops short. Eating sets target to null, which makes m_8045_ end the goal. target and
 * ticks are the only shared state, and m_8041_ resets both.
 */
package com.selnovel.brazilian_expansion.entity.ai.fish;

import com.selnovel.brazilian_expansion.entity.custom.ManateeEntity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * Grazing: now and then a manatee in water swims to the nearest seagrass within 8 blocks sideways
 * and 4 up or down, and once within 2 blocks eats it. The seagrass turns back into plain water and
 * the manatee heals 1 point. Gives up after 10 seconds or when the seagrass is gone.
 */
public class EatSeaGrassGoal extends Goal {
    private static final int SEARCH_RADIUS = 8;
    private static final int SEARCH_HEIGHT = 4;
    /**
     * Base of the 1-in-N start roll, adjusted by m_186073_ before rolling.
     */
    private static final int CHANCE = 100;
    /**
     * Counted in m_8037_ calls; reaching it ends the goal even if the seagrass remains.
     */
    private static final int MAX_TICKS = 200;

    private final ManateeEntity manatee;
    @Nullable
    private BlockPos target;
    private int ticks;

    public EatSeaGrassGoal(ManateeEntity manatee) {
        this.manatee = manatee;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // The water check runs first, so on land neither the roll nor the block scan happens.
        if (!this.manatee.m_20069_() || this.manatee.m_217043_().m_188503_(m_186073_(CHANCE)) != 0) {
            return false;
        }
        this.target = this.findSeaGrass();
        return this.target != null;
    }

    @Override
    public boolean m_8045_() {
        // After eating, target is null, so the next check ends the goal; it also ends once the
        // block stops being seagrass.
        return this.target != null && this.ticks < MAX_TICKS && this.isSeaGrass(this.target);
    }

    @Override
    public void m_8056_() {
        this.ticks = 0;
        this.moveToTarget();
    }

    @Override
    public void m_8041_() {
        this.target = null;
        this.ticks = 0;
        this.manatee.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (this.target == null) {
            return;
        }
        this.ticks++;
        this.manatee.m_21563_().m_24946_(this.target.m_123341_() + 0.5D, this.target.m_123342_() + 0.5D, this.target.m_123343_() + 0.5D);
        double dx = this.target.m_123341_() + 0.5D - this.manatee.m_20185_();
        double dy = this.target.m_123342_() + 0.5D - this.manatee.m_20186_();
        double dz = this.target.m_123343_() + 0.5D - this.manatee.m_20189_();
        // 4.0 is 2 squared, measured from the block centre; offsets (1, 1, 1) give 3 and eat,
        // while (2, 1, 0) give 5 and keep swimming.
        if (dx * dx + dy * dy + dz * dz <= 4.0D) {
            this.eat(this.target);
            this.target = null;
        } else if (this.manatee.m_21573_().m_26571_()) {
            this.moveToTarget();
        }
    }

    private void moveToTarget() {
        if (this.target != null) {
            // Aims at the block's base y, while the reach check uses y + 0.5.
            this.manatee.m_21573_().m_26519_(this.target.m_123341_() + 0.5D, this.target.m_123342_(), this.target.m_123343_() + 0.5D, 1.0D);
        }
    }

    private void eat(BlockPos pos) {
        Level level = this.manatee.m_9236_();
        // Flag 3 updates neighbours and sends the change to clients; the sound below plays on
        // either side.
        if (!level.f_46443_) {
            level.m_7731_(pos, Blocks.f_49990_.m_49966_(), 3);
            this.manatee.m_5634_(1.0F);
        }
        this.manatee.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);
    }

    private boolean isSeaGrass(BlockPos pos) {
        return this.manatee.m_9236_().m_8055_(pos).m_60713_(Blocks.f_50037_);
    }

    @Nullable
    private BlockPos findSeaGrass() {
        BlockPos origin = this.manatee.m_20183_();
        BlockPos nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        // Scans 17 x 9 x 17 = 2601 positions each time the start roll succeeds.
        for (int dx = -SEARCH_RADIUS; dx <= SEARCH_RADIUS; dx++) {
            for (int dy = -SEARCH_HEIGHT; dy <= SEARCH_HEIGHT; dy++) {
                for (int dz = -SEARCH_RADIUS; dz <= SEARCH_RADIUS; dz++) {
                    BlockPos pos = origin.m_7918_(dx, dy, dz);
                    if (this.isSeaGrass(pos)) {
                        double distance = dx * dx + dy * dy + dz * dz;
                        // Strict less-than keeps the first block found among equally near ones, in
                        // dx, dy, dz loop order.
                        if (distance < nearestDistance) {
                            nearestDistance = distance;
                            nearest = pos;
                        }
                    }
                }
            }
        }
        return nearest;
    }
}
