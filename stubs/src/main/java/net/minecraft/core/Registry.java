// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A registry: entries by id, in registration order. One instance per registry key
 * ({@link #byKey}); Forge's DeferredRegister puts its entries in through {@link #register}
 * when the host fires RegisterEvent, and look-ups by id read them back.
 */
public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new ConcurrentHashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> idOf = new LinkedHashMap<>();

    private Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    /** The one registry for this registry key (made empty on first use). */
    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>((ResourceKey<? extends Registry<T>>) k));
    }

    /** Adds an entry; an id may be registered once. */
    public synchronized <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        byId.put(id, value);
        idOf.put(value, id);
        return value;
    }

    /** getHolderOrThrow: the holder of the entry of this key; a key the registry does not hold throws */
    public synchronized Holder.Reference<T> m_246971_(ResourceKey<T> entryKey) {
        if (!byId.containsKey(entryKey.m_135782_())) throw new IllegalStateException("Missing key in " + key.m_135782_() + ": " + entryKey.m_135782_());
        return new Holder.Reference<>(entryKey);
    }

    public synchronized T get(ResourceLocation id) { return byId.get(id); }

    public synchronized ResourceLocation getKey(T value) { return idOf.get(value); }

    public synchronized Set<ResourceLocation> keySet() { return new java.util.LinkedHashSet<>(byId.keySet()); }

    public synchronized java.util.Collection<T> values() { return new java.util.ArrayList<>(byId.values()); }
}
