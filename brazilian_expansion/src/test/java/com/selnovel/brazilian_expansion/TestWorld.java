package com.selnovel.brazilian_expansion;

import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;

/** World set-up and ticking that several test classes share. */
final class TestWorld {
    private TestWorld() {
    }

    /** Fills the square from -half to half (x and z) at height y with the block. */
    static void layer(ServerLevel level, Block block, int y, int half) {
        for (int x = -half; x <= half; x++) {
            for (int z = -half; z <= half; z++) {
                level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
            }
        }
    }

    /** Ticks the level until the condition holds (at most the given ticks); returns whether it did. */
    static boolean tickUntil(ServerLevel level, int maxTicks, BooleanSupplier done) {
        for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) {
            level.m_8793_(() -> true);
        }
        return done.getAsBoolean();
    }
}
