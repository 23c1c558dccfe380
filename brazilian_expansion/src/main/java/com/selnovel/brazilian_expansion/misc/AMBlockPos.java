package com.selnovel.brazilian_expansion.misc;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

/**
 * Block position helpers.
 */
public class AMBlockPos {
    /** The block that contains the point. */
    public static BlockPos fromVec3(Vec3 vec) {
        return new BlockPos(Mth.m_14107_(vec.f_82479_), Mth.m_14107_(vec.f_82480_), Mth.m_14107_(vec.f_82481_));
    }
}
