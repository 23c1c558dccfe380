// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** Random stroll that picks dry positions (a few tries) unless the mob is already in water. */
public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 0.001F);
    }

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability) {
        super(mob, speedModifier);
    }

    @Override
    @Nullable
    protected Vec3 m_7037_() {
        if (this.f_25725_.m_20069_()) {
            return DefaultRandomPos.m_148403_(this.f_25725_, 15, 7);
        }
        for (int i = 0; i < 10; i++) {
            Vec3 pos = DefaultRandomPos.m_148403_(this.f_25725_, 10, 7);
            if (pos != null && !this.f_25725_.m_9236_().m_8055_(BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_)).m_60713_(Blocks.f_49990_)) {
                return pos;
            }
        }
        return null;
    }
}
