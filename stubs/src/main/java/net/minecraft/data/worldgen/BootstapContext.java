// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.data.worldgen;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * What a datapack bootstrap method registers into: it keeps every value registered under its key
 * (in order) and hands out look-ups of other registries, which the host supplies.
 */
public class BootstapContext<T> {
    private final Map<ResourceKey<T>, T> values = new LinkedHashMap<>();
    private final Function<ResourceKey<? extends Registry<?>>, HolderGetter<?>> lookups;

    /** lookups gives the look-up of each registry the bootstrap asks for. */
    public BootstapContext(Function<ResourceKey<? extends Registry<?>>, HolderGetter<?>> lookups) {
        this.lookups = lookups;
    }

    /** register: keeps value under key; a key may be registered once. */
    public void m_255272_(ResourceKey<T> key, T value) {
        if (values.containsKey(key)) {
            throw new IllegalStateException("Duplicate registration for " + key);
        }
        values.put(key, value);
    }

    /** lookup: the look-up of another registry, by its key. */
    @SuppressWarnings("unchecked")
    public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registryKey) {
        return (HolderGetter<S>) lookups.apply(registryKey);
    }
}
