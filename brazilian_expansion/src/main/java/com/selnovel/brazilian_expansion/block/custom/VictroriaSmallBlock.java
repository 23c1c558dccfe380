/*
 * Small floating leaf for water, one cell wide, with a flat shape, a WATER plant type, and boat
 * handling on the server.
 */
package com.selnovel.brazilian_expansion.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.IceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.PlantType;

public class VictroriaSmallBlock extends BushBlock {
    /**
     * Flat shape from 1 to 15 on x and z and 0 to 1.5 vertically, shared by every state.
     */
    protected static final VoxelShape AABB = Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 1.5D, 15.0D);

    public VictroriaSmallBlock(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        super.m_7892_(pState, pLevel, pPos, pEntity);
        if (pLevel instanceof ServerLevel && pEntity instanceof Boat) {
            pLevel.m_46953_(new BlockPos(pPos), true, pEntity);
        }
    }

    /**
     * Always reports WATER, whatever the world or position.
     */
    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        return PlantType.WATER;
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return AABB;
    }

    /**
     * The ice test reads the passed state, not the level, so an ice state passes even when pos
     * holds no water. The fluid above must still be Fluids.f_76191_.
     */
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // Cria uma variável para o FluidState dos blocos que desejamos verificar
        FluidState fluidState = level.m_6425_(pos);
        FluidState aboveFluidState = level.m_6425_(pos.m_7494_());

        // Verifica se o bloco atual é água ou gelo e se não há fluido acima
        return (fluidState.m_76152_() == Fluids.f_76193_ || state.m_60734_() instanceof IceBlock) && aboveFluidState.m_76152_() == Fluids.f_76191_;
    }
}
