// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

/** One registered config: its type, spec and file name. */
public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId, String fileName) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
        this.fileName = fileName;
    }

    public Type getType() {
        return type;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public String getModId() {
        return modId;
    }

    public String getFileName() {
        return fileName;
    }
}
