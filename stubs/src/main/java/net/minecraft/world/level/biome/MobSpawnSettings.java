// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/** The spawn settings of a biome; its builder keeps the spawn entries per mob category. */
public class MobSpawnSettings {
    private MobSpawnSettings() {
    }

    public static class Builder {
        /** The entries added so far, per category (Forge's builder edits these lists). */
        protected final Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

        public Builder() {
        }

        /** addSpawn: appends the entry to the category. */
        public Builder m_48376_(MobCategory category, SpawnerData data) {
            spawners.computeIfAbsent(category, c -> new ArrayList<>()).add(data);
            return this;
        }

        /** build */
        public MobSpawnSettings m_48381_() {
            return new MobSpawnSettings();
        }
    }

    /** One spawn entry: the entity type, its weight against the category's other entries, and the group size. */
    public static class SpawnerData {
        /** type */
        public final EntityType<?> f_48404_;
        private final int weight;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            this.f_48404_ = type;
            this.weight = weight;
        }

        /** The entry's weight among its category's entries. */
        public int weight() {
            return weight;
        }
    }
}
