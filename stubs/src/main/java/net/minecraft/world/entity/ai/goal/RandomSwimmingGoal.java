// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** Random stroll for swimmers: only water positions (a few tries). */
public class RandomSwimmingGoal extends RandomStrollGoal {
    public RandomSwimmingGoal(PathfinderMob mob, double speedModifier, int interval) {
        super(mob, speedModifier, interval);
    }

    @Override
    @Nullable
    protected Vec3 m_7037_() {
        for (int i = 0; i < 10; i++) {
            Vec3 pos = DefaultRandomPos.m_148403_(this.f_25725_, 10, 7);
            if (pos != null && this.f_25725_.m_9236_().m_8055_(BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_)).m_60713_(Blocks.f_49990_)) {
                return pos;
            }
        }
        return null;
    }
}
