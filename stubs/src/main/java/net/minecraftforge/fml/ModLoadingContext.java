// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/** The loading context of the mod being constructed: where it registers its configs. */
public class ModLoadingContext {
    private static ModLoadingContext current;

    private final List<ModConfig> configs = new ArrayList<>();

    public ModLoadingContext() {
    }

    /** The context of the mod the host is loading. */
    public static ModLoadingContext get() {
        if (current == null) throw new IllegalStateException("No mod is being loaded");
        return current;
    }

    /** Host side: makes this the context of the mod being loaded. */
    public static void setCurrent(ModLoadingContext context) {
        current = context;
    }

    /** Registers a config spec under its own file name; the host loads it and fires ModConfigEvent.Loading. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        for (ModConfig c : configs) {
            if (c.getFileName().equals(fileName)) throw new IllegalStateException("Duplicate config file " + fileName);
        }
        configs.add(new ModConfig(spec, fileName));
    }

    /** The configs registered so far, in registration order. */
    public List<ModConfig> getConfigs() {
        return Collections.unmodifiableList(configs);
    }
}
