/*
 * Picks a target position for a pathfinding mob by drawing candidates from
 * DefaultRandomPos.m_148403_ over and over and keeping the first one that passes a test. Both
 * methods allow at most radius cubed checks. If every allowed check fails, the last non-null
 * candidate is returned anyway. If any draw comes back null, the method returns null.
 */
package com.selnovel.brazilian_expansion.entity.ai.fish;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;

public class UtilsGoal {
    @Nullable
    public static Vec3 getRandomSwimmablePosWithSeabed(PathfinderMob pathfinder, int radius, int verticalDistance) {
        Vec3 testPos = DefaultRandomPos.m_148403_(pathfinder, radius, verticalDistance);
        // The cap grows with the cube of the radius. A radius of 4 allows 64 checked candidates,
        // and a radius of 0 or below allows none, so null is returned without any test.
        int MaxSearchAmount = radius*radius*radius;
        int x = 0;
        while(testPos != null && x < MaxSearchAmount) {
            if(testPos != null) {
                Vec3 belowPos = testPos.m_82492_(0, 1, 0);
                // Both block states are read from the mob's level via m_9236_. The block under the
                // candidate must pass m_60634_, and the candidate's own block must pass m_60647_
                // for PathComputationType.WATER.
                if (pathfinder.m_9236_().m_8055_(BlockPos.m_274446_(belowPos)).m_60634_(pathfinder.m_9236_(), BlockPos.m_274446_(testPos), pathfinder) &&
                        pathfinder.m_9236_().m_8055_(BlockPos.m_274446_(testPos)).m_60647_(pathfinder.m_9236_(), BlockPos.m_274446_(testPos), PathComputationType.WATER)) {
                    return testPos;
                } else if (x == MaxSearchAmount - 1) {
                    return testPos;
                }
            }

            testPos = DefaultRandomPos.m_148403_(pathfinder, radius, verticalDistance);
            x++;
        }

        // Reached only after a null draw or when the cap is zero or negative.
        return null;
    }

    @Nullable
    public static Vec3 getRandomSwimmablePosThatIsntTheSameDepth(PathfinderMob pathfinder, int radius, int verticalDistance) {
        Vec3 testPos = DefaultRandomPos.m_148403_(pathfinder, radius, verticalDistance);
        int MaxSearchAmount = radius*radius*radius;
        int x = 0;
        while(testPos != null && x < MaxSearchAmount) {
            if (testPos != null) {
                // Absolute Y values are compared, so Y -3 and Y 3 count as the same depth. For a
                // mob at Y 68.5, a candidate at 70 differs by 1.5 and is accepted, while one at 69
                // is rejected.
                if (Math.abs(Math.abs(testPos.f_82480_) - Math.abs(pathfinder.m_20182_().m_7098_())) > 1) {
                    return testPos;
                } else if (x == MaxSearchAmount - 1) {
                    return testPos;
                }
            }

            testPos = DefaultRandomPos.m_148403_(pathfinder, radius, verticalDistance);
            x++;
        }

        return null;
    }
}
