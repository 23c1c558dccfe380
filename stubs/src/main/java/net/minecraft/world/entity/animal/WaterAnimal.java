// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;

/** A mob living in water: it breathes water and is not pushed by it. */
public abstract class WaterAnimal extends PathfinderMob {
    protected WaterAnimal(EntityType<? extends WaterAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean m_6040_() {
        return true;
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public boolean m_6914_(LevelReader level) {
        return true;
    }

    @Override
    public int m_8100_() {
        return 120;
    }

    @Override
    public boolean m_6785_(double distance) {
        return true;
    }

    /** checkSurfaceWaterAnimalSpawnRules: water at the spot, between 13 below sea level and sea level */
    public static boolean m_218282_(EntityType<? extends WaterAnimal> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        int seaLevel = level.m_5736_();
        return pos.m_123342_() >= seaLevel - 13 && pos.m_123342_() <= seaLevel
                && level.m_6425_(pos).m_205070_(FluidTags.f_13131_);
    }
}
