// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry as Forge exposes it: look-ups by id and by value. */
public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    /** The id a value was registered under, or null. */
    ResourceLocation getKey(V value);

    /** The value registered under an id, or null. */
    V getValue(ResourceLocation key);

    boolean containsKey(ResourceLocation key);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();
}
