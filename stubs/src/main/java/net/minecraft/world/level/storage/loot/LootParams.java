// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.storage.loot;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** The inputs of a loot roll (level, parameters, luck, parameter set); nothing reads them back. */
public class LootParams {
    private LootParams() {
    }

    /** Collects the parameters of a roll. */
    public static class Builder {
        public Builder(ServerLevel level) {
        }

        /** withParameter */
        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            return this;
        }

        /** withOptionalParameter */
        public <T> Builder m_287289_(LootContextParam<T> param, @Nullable T value) {
            return this;
        }

        /** withLuck */
        public Builder m_287239_(float luck) {
            return this;
        }

        /** create */
        public LootParams m_287235_(LootContextParamSet set) {
            return new LootParams();
        }
    }
}
