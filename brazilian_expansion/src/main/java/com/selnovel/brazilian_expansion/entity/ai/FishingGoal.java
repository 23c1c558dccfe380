/*
 * Runs a fishing pause for a GarcaRealEntity standing beside water. m_8036_ checks its fishing
 * flag, m_20069_ and the six neighbouring blocks. m_8056_ sets the flag, zeroes the counter and
 * stops navigation. m_8037_ counts ticks and plays one sound halfway, and m_8041_ clears the flag.
 * Any other PathfinderMob never starts it.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.GarcaRealEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;

public class FishingGoal extends Goal {
    private final PathfinderMob entity;
    private final double speed;
    /**
     * Session length in ticks; m_8045_ holds while fishingTime is below it, so a duration of 40
     * ends after 40 ticks.
     */
    private final int fishingDuration;
    private int fishingTime;

    public FishingGoal(PathfinderMob entity, double speed, int fishingDuration) {
        this.entity = entity;
        this.speed = speed;
        this.fishingDuration = fishingDuration;
    }

    private boolean isNextToWater() {
        BlockPos pos = entity.m_20183_();
        Level level = entity.m_9236_();

        // Direction.values() includes up and down, so water above or below the mob also counts.
        for (Direction dir : Direction.values()) {
            BlockPos adjacent = pos.m_121945_(dir);
            if (level.m_8055_(adjacent).m_60734_() instanceof LiquidBlock && level.m_8055_(adjacent).m_60713_(Blocks.f_49990_)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean m_8036_() {
        if (entity instanceof GarcaRealEntity customEntity) {
            // Starts only when not already fishing, m_20069_ is false and a water block is
            // adjacent.
            return !customEntity.isFishing() && !entity.m_20069_() && isNextToWater();
        }
        return false;
    }

    @Override
    public void m_8056_() {
        if (entity instanceof GarcaRealEntity customEntity) {
            customEntity.setFishing(true);
            this.fishingTime = 0;
            entity.m_21573_().m_26573_(); // Stop moving
        }
    }

    @Override
    public void m_8041_() {
        if (entity instanceof GarcaRealEntity customEntity) {
            customEntity.setFishing(false);
        }
    }

    @Override
    public boolean m_8045_() {
        return this.fishingTime < fishingDuration;
    }


    @Override
    public void m_8037_() {
        this.fishingTime++;

        if (entity.m_9236_().f_46443_) return; // Avoid server-side operations on client-side

        // Integer division rounds down, so a duration of 41 plays the sound on tick 20. A duration
        // of 1 gives 0, which the counter never equals after its first increment, so no sound
        // plays.
        if (this.fishingTime == fishingDuration / 2) {
            // Play sound effect
            entity.m_9236_().m_5594_(null, entity.m_20183_(), SoundEvents.f_11940_, SoundSource.NEUTRAL, 0.5f, 1.0f);
        }
    }
}
