// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.resources;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;

/** A typed id: the registry it belongs to plus the entry's location. Interned, so equal keys are the same object. */
public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    /** create(registryKey, location) */
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
        return intern(registryKey.location, location);
    }

    /** createRegistryKey: the key of a registry itself (under the root registry "minecraft:root"). */
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) {
        return intern(new ResourceLocation("minecraft", "root"), location);
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> intern(ResourceLocation registry, ResourceLocation location) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(registry + " / " + location, k -> new ResourceKey<>(registry, location));
    }

    /** codec(registryKey): encodes a key of that registry as its location string "ns:path". */
    public static <T> Codec<ResourceKey<T>> m_195966_(ResourceKey<? extends Registry<T>> registryKey) {
        return new Codec<>() {
            @Override
            public Object encode(ResourceKey<T> key) {
                return key.location.toString();
            }

            @Override
            public ResourceKey<T> decode(Object data) {
                if (!(data instanceof String s)) throw new IllegalArgumentException("Not a string: " + data);
                return m_135785_(registryKey, new ResourceLocation(s));
            }
        };
    }

    /** location */
    public ResourceLocation m_135782_() { return location; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceKey<?> k && k.registryName.equals(registryName) && k.location.equals(location);
    }

    @Override
    public int hashCode() { return Objects.hash(registryName, location); }

    @Override
    public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}
