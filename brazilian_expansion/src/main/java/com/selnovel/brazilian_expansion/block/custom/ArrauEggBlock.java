package com.selnovel.brazilian_expansion.block.custom;

import com.selnovel.brazilian_expansion.entity.custom.ArrauEntity;
import com.selnovel.brazilian_expansion.entity.custom.MatamataEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import java.util.function.Supplier;

/**
 * A clutch of one to four eggs laid on sand (arrau and matamata turtles). On random ticks, while
 * the block below is sand, a clutch advances HATCH one step in three; past the last step every egg
 * hatches into a baby of the given entity type, whose home is the clutch's place, and the block
 * is removed.
 */
public class ArrauEggBlock extends Block {
    public static final IntegerProperty EGGS = IntegerProperty.m_61631_("eggs", 1, 4);
    public static final IntegerProperty HATCH = IntegerProperty.m_61631_("hatch", 0, 2);
    private final Supplier<? extends EntityType<?>> hatchling;

    public ArrauEggBlock(Properties properties, Supplier<? extends EntityType<?>> hatchling) {
        super(properties);
        this.hatchling = hatchling;
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(EGGS, 1).m_61124_(HATCH, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(EGGS, HATCH);
    }

    /** Whether the block under pos is sand. */
    public static boolean onSand(BlockGetter level, BlockPos pos) {
        return isSand(level, pos.m_7495_());
    }

    public static boolean isSand(BlockGetter level, BlockPos pos) {
        return level.m_8055_(pos).m_60713_(Blocks.f_49992_);
    }

    /** The ground this clutch needs under it to keep hatching. */
    protected boolean onHatchingGround(BlockGetter level, BlockPos pos) {
        return onSand(level, pos);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!onHatchingGround(level, pos) || random.m_188503_(3) != 0) {
            return;
        }
        int hatch = state.m_61143_(HATCH);
        if (hatch < 2) {
            level.m_5594_(null, pos, SoundEvents.f_12531_, SoundSource.BLOCKS, 0.7F, 0.9F + random.m_188501_() * 0.2F);
            level.m_7731_(pos, state.m_61124_(HATCH, hatch + 1), 2);
            return;
        }
        level.m_5594_(null, pos, SoundEvents.f_12532_, SoundSource.BLOCKS, 0.7F, 0.9F + random.m_188501_() * 0.2F);
        level.m_7471_(pos, false);
        for (int i = 0; i < state.m_61143_(EGGS); i++) {
            Entity baby = this.hatchling.get().m_20615_(level);
            if (baby == null) {
                continue;
            }
            if (baby instanceof AgeableMob ageable) {
                ageable.m_146762_(-24000);
            }
            if (baby instanceof ArrauEntity arrau) {
                arrau.setHomePos(pos);
            } else if (baby instanceof MatamataEntity matamata) {
                matamata.setHomePos(pos);
            }
            baby.m_7678_(pos.m_123341_() + 0.3 + i * 0.2, pos.m_123342_(), pos.m_123343_() + 0.3, 0.0F, 0.0F);
            level.m_7967_(baby);
        }
    }

}
