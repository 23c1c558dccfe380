// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * What a datapack bootstrap method registers into: the registry of the given key (one shared set
 * of registries in this process). Look-ups of other registries hand out references by key, which
 * read the entries of those registries.
 */
public class BootstapContext<T> {
    private final Registry<T> registry;

    /** A context registering into the registry of registryKey. */
    public BootstapContext(ResourceKey<? extends Registry<T>> registryKey) {
        this.registry = Registry.byKey(registryKey);
    }

    /** register: keeps value under key; a key may be registered once. */
    public void m_255272_(ResourceKey<T> key, T value) {
        registry.register(key.m_135782_(), value);
    }

    /** lookup: the look-up of another registry, by its key. */
    public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registryKey) {
        return Holder.Reference::new;
    }
}
