package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.QueixadaEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A calm peccary stops and grazes: it eats grass or tall grass at its feet, or roots up the grass
 * block below, which turns to dirt. EATING is set for the whole 40 ticks (the "eat" animation)
 * and the plant goes 4 ticks before the end. Young ones graze about every 50 calls, adults about
 * every 1000. Anything alarming (a target, fleeing, chasing the leader, sleep) ends it.
 */
public class QueixadaEatGoal extends Goal {
    private static final int EAT_TICKS = 40;

    private final QueixadaEntity queixada;
    private final Level level;
    private int eatTimer;

    public QueixadaEatGoal(QueixadaEntity queixada) {
        this.queixada = queixada;
        this.level = queixada.m_9236_();
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        if (!this.isCalm() || this.queixada.isEating() || !this.queixada.m_20096_() || this.queixada.m_20069_()) {
            return false;
        }
        if (this.queixada.m_217043_().m_188503_(this.queixada.m_6162_() ? 50 : 1000) != 0) {
            return false;
        }
        BlockPos pos = this.queixada.m_20183_();
        return this.isGrass(this.level.m_8055_(pos)) || this.level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_);
    }

    @Override
    public boolean m_8045_() {
        return this.eatTimer > 0 && this.isCalm();
    }

    @Override
    public boolean m_183429_() {
        // Counted in real ticks.
        return true;
    }

    @Override
    public void m_8056_() {
        this.eatTimer = EAT_TICKS;
        this.queixada.setEating(true);
        this.queixada.m_21573_().m_26573_();
    }

    @Override
    public void m_8041_() {
        this.eatTimer = 0;
        this.queixada.setEating(false);
    }

    @Override
    public void m_8037_() {
        this.eatTimer = Math.max(0, this.eatTimer - 1);
        if (this.eatTimer != 4) {
            return;
        }
        BlockPos pos = this.queixada.m_20183_();
        // Blocks are only taken when mob griefing is on; the peccary still counts as having eaten.
        boolean griefing = this.level.m_46469_().m_46207_(GameRules.f_46132_);
        if (this.isGrass(this.level.m_8055_(pos))) {
            if (griefing) {
                this.level.m_46953_(pos, false, this.queixada);
            }
            this.queixada.m_8035_();
        } else {
            BlockPos below = pos.m_7495_();
            if (this.level.m_8055_(below).m_60713_(Blocks.f_50440_)) {
                if (griefing) {
                    // 2001 is the block-break effect, with the grass block's id as data.
                    this.level.m_46796_(2001, below, Block.m_49956_(Blocks.f_50440_.m_49966_()));
                    this.level.m_7731_(below, Blocks.f_50493_.m_49966_(), 2);
                }
                this.queixada.m_8035_();
            }
        }
    }

    private boolean isCalm() {
        return !this.queixada.m_5803_() && this.queixada.m_5448_() == null
                && !this.queixada.isRunningAway() && !this.queixada.isChasingLeader();
    }

    private boolean isGrass(BlockState state) {
        return state.m_60713_(Blocks.f_50034_) || state.m_60713_(Blocks.f_50359_);
    }
}
