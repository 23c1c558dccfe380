// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

/** The bootstrap methods of datapack registries, each run into the registry of its key. */
public class RegistrySetBuilder {
    private final List<Runnable> bootstraps = new ArrayList<>();

    /** add: bootstrap fills the registry of key. */
    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(() -> bootstrap.run(new BootstapContext<>(key)));
        return this;
    }

    /** build: runs the bootstraps in the order they were added. */
    public void m_254929_() {
        bootstraps.forEach(Runnable::run);
    }

    /** A registry's bootstrap method. */
    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }
}
