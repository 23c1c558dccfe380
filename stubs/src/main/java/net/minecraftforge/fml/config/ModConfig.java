// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

/** One registered config: its spec and file name. */
public class ModConfig {
    public enum Type { COMMON, CLIENT }

    private final ForgeConfigSpec spec;
    private final String fileName;

    public ModConfig(ForgeConfigSpec spec, String fileName) {
        this.spec = spec;
        this.fileName = fileName;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public String getFileName() {
        return fileName;
    }
}
