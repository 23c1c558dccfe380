// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** {@link IForgeRegistry} over the game's one {@link Registry} for the same key, so both see the same entries. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;

    public ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    private Registry<V> registry() {
        return Registry.byKey(key);
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public ResourceLocation getKey(V value) {
        return registry().getKey(value);
    }

    @Override
    public V getValue(ResourceLocation id) {
        return registry().get(id);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return registry().containsKey(id);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return registry().keySet();
    }

    @Override
    public Collection<V> getValues() {
        return registry().values();
    }

    @Override
    public String toString() {
        return "ForgeRegistry[" + key.m_135782_() + "]";
    }
}
