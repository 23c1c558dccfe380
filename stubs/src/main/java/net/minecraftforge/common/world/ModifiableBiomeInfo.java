// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common.world;

/** A biome's data as biome modifiers edit it. */
public class ModifiableBiomeInfo {
    public static class BiomeInfo {
        /** The editable parts of a biome given to {@link BiomeModifier#modify}. */
        public static class Builder {
            private final MobSpawnSettingsBuilder mobSpawnSettings;

            public Builder(MobSpawnSettingsBuilder mobSpawnSettings) {
                this.mobSpawnSettings = mobSpawnSettings;
            }

            public MobSpawnSettingsBuilder getMobSpawnSettings() {
                return mobSpawnSettings;
            }
        }
    }
}
