/*
 * Standing sign block that differs from StandingSignBlock only in the block entity it creates.
 * Properties and wood type pass straight to the parent.
 */
package com.selnovel.brazilian_expansion.block.custom;

import com.selnovel.brazilian_expansion.block.entity.ModSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public class ModStandingSignBlock extends StandingSignBlock {
    public ModStandingSignBlock(Properties properties, WoodType type) {
        super(properties, type);
    }

    /**
     * Returns a new ModSignBlockEntity bound to the given position and state.
     */
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ModSignBlockEntity(pos, state);
    }
}
