/*
 * Block entity for this mod's standing and wall signs; it hands the MOD_SIGN type to the vanilla
 * constructor and reports that same type from its override, keeping both in step.
 */
package com.selnovel.brazilian_expansion.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ModSignBlockEntity extends SignBlockEntity {

    public ModSignBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.MOD_SIGN.get(), pPos, pBlockState);
    }

    @Override
    public BlockEntityType<?> m_58903_() {
        return ModBlockEntities.MOD_SIGN.get();
    }
}
