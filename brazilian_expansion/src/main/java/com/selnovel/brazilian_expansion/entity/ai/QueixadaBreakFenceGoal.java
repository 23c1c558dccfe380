/*
 * A goal that makes a queixada break a fence or fence gate in its way while it is running away,
 * chasing its leader or has a target. m_8036_ counts down the cooldown, finds a fence 1–3 blocks
 * ahead with open space past it, and then passes a random roll against breakChance. While the goal
 * runs, navigation is stopped and the mob stares at the fence. Every fifth tick it plays hit
 * sounds and particles and every tenth sets attacking; at 40 ticks breakFence removes the block,
 * sets a 200–399 cooldown and tells the group. m_8041_ clears the state and guarantees a cooldown
 * of at least 100–199.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.QueixadaEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class QueixadaBreakFenceGoal extends Goal {
    private final QueixadaEntity queixada;
    private final double speedModifier;
    private final float breakChance;
    /**
     * Decremented only inside m_8036_, once per call, so it counts start checks rather than ticks
     * spent running.
     */
    private int breakCooldown = 0;
    /**
     * Set by m_8036_ before the chance roll even when the roll fails, read by the later methods,
     * and cleared in m_8041_.
     */
    private BlockPos targetFence = null;
    private int breakingTime = 0;
    private final int maxBreakTime = 40; // 2 seconds to break

    public QueixadaBreakFenceGoal(QueixadaEntity queixada, double speedModifier, float breakChance) {
        this.queixada = queixada;
        this.speedModifier = speedModifier;
        this.breakChance = breakChance;
        // Claiming MOVE and JUMP keeps other goals using those flags from steering the mob while
        // it breaks.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        // Check cooldown
        if (breakCooldown > 0) {
            breakCooldown--;
            return false;
        }

        if (queixada.m_5803_() || queixada.isEating() || queixada.m_6162_()) {
            return false;
        }

        // Only break fences if running away, chasing the leader or having a target
        if (!queixada.isRunningAway() && !queixada.isChasingLeader() && queixada.m_5448_() == null) {
            return false;
        }

        // Look for fences in path
        targetFence = findBlockingFence();
        // The chance is rolled only after a fence is found, so a failed roll still redoes the
        // block search on the next check.
        return targetFence != null && queixada.m_217043_().m_188501_() < breakChance;
    }

    @Override
    public boolean m_8045_() {
        if (targetFence == null || !queixada.m_6084_()) return false;

        BlockState state = queixada.m_9236_().m_8055_(targetFence);
        // Continues only while the block is still a fence, the mob is within 2 blocks of its
        // centre (squared distance 4), and breakingTime is below 40; the tick that reaches 40 runs
        // breakFence and ends the goal.
        if (!isFenceBlock(state)) return false;

        // Check if still close enough
        return queixada.m_20275_(targetFence.m_123341_() + 0.5, targetFence.m_123342_(), targetFence.m_123343_() + 0.5) <= 4.0
                && breakingTime < maxBreakTime;
    }

    @Override
    public void m_8056_() {
        // Resets the counter because m_8041_ may not have run between uses.
        breakingTime = 0;
        queixada.m_21573_().m_26573_(); // Stop moving
        queixada.m_21563_().m_24946_(
                targetFence.m_123341_() + 0.5,
                targetFence.m_123342_() + 0.5,
                targetFence.m_123343_() + 0.5
        );
    }

    @Override
    public void m_8037_() {
        if (targetFence == null) return;

        // Counted from 1, so sounds fire at ticks 5, 10, … and the attack flag at 10, 20, 30 and
        // 40.
        breakingTime++;

        // Look at fence
        queixada.m_21563_().m_24946_(
                targetFence.m_123341_() + 0.5,
                targetFence.m_123342_() + 0.5,
                targetFence.m_123343_() + 0.5
        );

        // Attack animation (periodic)
        if (breakingTime % 10 == 0) {
            // Only m_8041_ sets this back to false.
            queixada.setAttacking(true);
        }

        // Break sounds
        if (breakingTime % 5 == 0) {
            Level level = queixada.m_9236_();
            level.m_5594_(null, targetFence, SoundEvents.f_12599_, SoundSource.NEUTRAL, 0.5F, 0.8F + queixada.m_217043_().m_188501_() * 0.4F);
            // Emits level event 2001 at the fence with the state id from Block.m_49956_.
            level.m_46796_(2001, targetFence, Block.m_49956_(level.m_8055_(targetFence)));
        }

        // Break the fence
        if (breakingTime >= maxBreakTime) {
            // Runs exactly once, since breakingTime then reaches maxBreakTime and m_8045_ fails.
            breakFence();
        }
    }

    @Override
    public void m_8041_() {
        // Clearing the target lets the next m_8036_ search afresh.
        targetFence = null;
        breakingTime = 0;
        queixada.setAttacking(false);
        // If this runs after breakFence, the longer 200-based cooldown set there is kept.
        breakCooldown = Math.max(breakCooldown, 100 + queixada.m_217043_().m_188503_(100));
    }

    private BlockPos findBlockingFence() {
        Level level = queixada.m_9236_();
        BlockPos entityPos = queixada.m_20183_();

        // Get movement direction (from current velocity or look direction)
        double moveX = queixada.m_20184_().f_82479_;
        double moveZ = queixada.m_20184_().f_82481_;
        if (Math.abs(moveX) < 0.1 && Math.abs(moveZ) < 0.1) {
            moveX = queixada.m_20154_().f_82479_;
            moveZ = queixada.m_20154_().f_82481_;
        }

        // Normalize direction
        double length = Math.sqrt(moveX * moveX + moveZ * moveZ);
        // A zero vector stays zero, so every probe then lands in the mob's own column.
        if (length > 0) {
            moveX /= length;
            moveZ /= length;
        }

        // Check 1-3 blocks ahead
        for (int i = 1; i <= 3; i++) {
            // The int casts truncate toward zero. Example: direction (0.6, 0.8) probes offsets
            // (0,0), (1,1) and (1,2) for i = 1, 2, 3, so the first probe is the mob's own column.
            BlockPos checkPos = entityPos.m_7918_(
                    (int) (moveX * i),
                    0,
                    (int) (moveZ * i)
            );

            // Check at entity height and one above
            for (int y = 0; y <= 1; y++) {
                BlockPos verticalCheck = checkPos.m_6630_(y);
                BlockState state = level.m_8055_(verticalCheck);

                if (isFenceBlock(state)) {
                    // Check if there's space after the fence
                    BlockPos afterFence = verticalCheck.m_7918_(
                            (int) (moveX * 2),
                            0,
                            (int) (moveZ * 2)
                    );

                    // Space past the fence means m_46859_ holds for the block two steps further,
                    // truncated the same way, or the block above it.
                    if (level.m_46859_(afterFence) || level.m_46859_(afterFence.m_7494_())) {
                        return verticalCheck;
                    }
                }
            }
        }

        // Null means no fence with open space beyond it was found, so m_8036_ returns false.
        return null;
    }

    private boolean isFenceBlock(BlockState state) {
        Block block = state.m_60734_();
        // The substring test on m_7705_ also matches blocks outside the two classes whose text
        // contains "fence".
        return block instanceof FenceBlock ||
                block instanceof FenceGateBlock ||
                block.m_7705_().contains("fence");
    }

    private void breakFence() {
        // Both checks are repeated because the block may have changed since m_8045_ last ran.
        if (targetFence == null) return;

        Level level = queixada.m_9236_();
        BlockState state = level.m_8055_(targetFence);

        if (!isFenceBlock(state)) return;

        // Play breaking sound
        level.m_5594_(null, targetFence, SoundEvents.f_12630_, SoundSource.BLOCKS, 1.0F, 1.0F);

        // Destroy the fence, dropping its item
        level.m_46953_(targetFence, true, queixada);

        // Game event for vibration
        level.m_142346_(queixada, GameEvent.f_157794_, targetFence);

        // Set cooldown to prevent breaking too many fences
        breakCooldown = 200 + queixada.m_217043_().m_188503_(200);

        // Notify group about the broken fence
        if (queixada.getGroup() != null) {
            // The group receives the position after the block has already been destroyed.
            queixada.getGroup().onFenceBroken(targetFence);
        }
    }
}
