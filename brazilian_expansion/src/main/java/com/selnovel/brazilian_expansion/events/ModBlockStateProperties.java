/*
 * Adds one block state property to the inherited set: an IntegerProperty named soda, built by
 * m_61631_ from 1 and 6.
 */
package com.selnovel.brazilian_expansion.events;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class ModBlockStateProperties extends BlockStateProperties {


    public static final IntegerProperty SODA = IntegerProperty.m_61631_("soda", 1, 6);

}
