// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** Access to the registries (one shared set of registries in this process). */
public class RegistryAccess {
    /** registryOrThrow */
    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> key) {
        @SuppressWarnings("unchecked")
        Registry<T> registry = (Registry<T>) Registry.byKey((ResourceKey) key);
        return registry;
    }
}
