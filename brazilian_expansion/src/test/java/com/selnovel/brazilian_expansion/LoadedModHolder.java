package com.selnovel.brazilian_expansion;

import host.Launcher;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Loads the mod once for the whole test run (the host's buses and registries are global), from a
 * run folder whose common config sets the capybara spawn weight to 9, the hawk's to 0 and the
 * manatee's to 999 (of 0-400); runs its data generation once.
 */
final class LoadedModHolder {
    private static Launcher.LoadedMod loaded;
    private static Path generated;

    static synchronized Launcher.LoadedMod mod() {
        if (loaded == null) {
            try {
                Path runDir = Files.createTempDirectory("be-run");
                Files.createDirectories(runDir.resolve("config"));
                Files.writeString(runDir.resolve("config/brazilian_expansion-common.toml"),
                        "[general]\n\"Capybara Spawn Weight\" = 9\n\"Gaviao Spawn Weight\" = 0\n\"Manatee Spawn Weight\" = 999\n");
                loaded = Launcher.load(runDir);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return loaded;
    }

    /** The data run's output folder; its bootstraps have filled the world-data registries. */
    static synchronized Path dataRun() {
        if (generated == null) {
            try {
                Path output = Files.createTempDirectory("be-generated");
                Launcher.runData(mod(), output);
                generated = output;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return generated;
    }

    private LoadedModHolder() {
    }
}
