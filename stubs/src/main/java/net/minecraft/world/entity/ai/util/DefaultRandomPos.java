// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/**
 * Random positions near a mob: up to 10 tries, each a random offset within the horizontal and
 * vertical range; a try is kept when the navigation calls it a stable destination.
 */
public class DefaultRandomPos {
    /** getPos: a random position within horizontalRange / verticalRange of the mob, or null */
    @Nullable
    public static Vec3 m_148403_(PathfinderMob mob, int horizontalRange, int verticalRange) {
        RandomSource random = mob.m_217043_();
        for (int i = 0; i < 10; i++) {
            int dx = random.m_188503_(2 * horizontalRange + 1) - horizontalRange;
            int dy = random.m_188503_(2 * verticalRange + 1) - verticalRange;
            int dz = random.m_188503_(2 * horizontalRange + 1) - horizontalRange;
            Vec3 found = accept(mob, dx, dy, dz);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** getPosTowards: like getPos, but the direction is within 'angle' radians of the way to target */
    @Nullable
    public static Vec3 m_148412_(PathfinderMob mob, int horizontalRange, int verticalRange, Vec3 target, double angle) {
        RandomSource random = mob.m_217043_();
        double toX = target.f_82479_ - mob.m_20185_();
        double toZ = target.f_82481_ - mob.m_20189_();
        double baseAngle = Math.atan2(toZ, toX);
        for (int i = 0; i < 10; i++) {
            double a = baseAngle + (2.0D * random.m_188500_() - 1.0D) * angle;
            double dist = Math.sqrt(random.m_188500_()) * horizontalRange;
            int dx = (int) Math.round(Math.cos(a) * dist);
            int dz = (int) Math.round(Math.sin(a) * dist);
            int dy = random.m_188503_(2 * verticalRange + 1) - verticalRange;
            Vec3 found = accept(mob, dx, dy, dz);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Nullable
    private static Vec3 accept(PathfinderMob mob, int dx, int dy, int dz) {
        BlockPos pos = mob.m_20183_().m_7918_(dx, dy, dz);
        if (!mob.m_21573_().m_6342_(pos)) {
            return null;
        }
        return Vec3.m_82539_(pos);
    }
}
