package com.selnovel.brazilian_expansion;

import host.Launcher;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Loads the mod once for the whole test run (the host's buses and registries are global), from a
 * run folder whose common config sets the capybara spawn weight to 9 and the manatee's to 999 (of 0-400).
 */
final class LoadedModHolder {
    private static Launcher.LoadedMod loaded;

    static synchronized Launcher.LoadedMod mod() {
        if (loaded == null) {
            try {
                Path runDir = Files.createTempDirectory("be-run");
                Files.createDirectories(runDir.resolve("config"));
                Files.writeString(runDir.resolve("config/brazilian_expansion-common.toml"),
                        "[general]\n\"Capybara Spawn Weight\" = 9\n\"Manatee Spawn Weight\" = 999\n");
                loaded = Launcher.load(runDir);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return loaded;
    }

    private LoadedModHolder() {
    }
}
