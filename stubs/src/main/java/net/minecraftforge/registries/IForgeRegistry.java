// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry as Forge exposes it: its key and the ids of its values. */
public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    /** The id a value was registered under, or null. */
    ResourceLocation getKey(V value);
}
