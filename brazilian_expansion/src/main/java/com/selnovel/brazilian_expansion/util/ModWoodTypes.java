/*
 * Creates four wood types with namespaced names, all on BlockSetType.f_271198_, and keeps what
 * WoodType.m_61844_ returns for each.
 */
package com.selnovel.brazilian_expansion.util;

import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

public class ModWoodTypes {
    /**
     * All four run at class initialization, so first access to any one creates them all.
     */
    public static final WoodType SAMUAMA = WoodType.m_61844_(new WoodType("brazilian_expansion:samauma", BlockSetType.f_271198_));
    public static final WoodType CHESTNUT = WoodType.m_61844_(new WoodType("brazilian_expansion:chestnut", BlockSetType.f_271198_));
    public static final WoodType ACAI = WoodType.m_61844_(new WoodType("brazilian_expansion:acai", BlockSetType.f_271198_));
    public static final WoodType CUPUACU = WoodType.m_61844_(new WoodType("brazilian_expansion:cupuacu", BlockSetType.f_271198_));
}
