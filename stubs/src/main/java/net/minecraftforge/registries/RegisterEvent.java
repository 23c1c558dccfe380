// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

/** Fired on the MOD bus once per registry: the time to put entries into it. */
public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) {
        this.registryKey = registryKey;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registryKey;
    }

    /** Registers the supplier's value under the id, when this event is for that registry. */
    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> valueSupplier) {
        if (key.equals(registryKey)) {
            Registry.byKey(key).register(name, valueSupplier.get());
        }
    }
}
