// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.registries;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Collects entries (id + supplier) for one registry of one mod. Attached to the mod bus, it runs
 * each supplier, in registration order, when RegisterEvent fires for its registry — not before.
 */
public class DeferredRegister<T> {
    /** Registry keys of every DeferredRegister attached to a bus, in attach order (the host fires these). */
    private static final Set<ResourceKey<? extends Registry<?>>> ATTACHED_KEYS = new LinkedHashSet<>();

    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean attached;
    private boolean seenRegisterEvent;

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    /** Adds an entry "modid:name"; its supplier runs when the registry's RegisterEvent fires. */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (seenRegisterEvent) {
            throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        }
        ResourceLocation id = new ResourceLocation(modid, name);
        for (RegistryObject<? extends T> existing : entries.keySet()) {
            if (existing.getId().equals(id)) throw new IllegalArgumentException("Duplicate registration " + name);
        }
        RegistryObject<I> ro = new RegistryObject<>(id, registryKey);
        entries.put(ro, sup);
        return ro;
    }

    /** Attaches this register to the mod bus; a register may be attached once. */
    public void register(IEventBus bus) {
        if (attached) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        attached = true;
        ATTACHED_KEYS.add(registryKey);
        bus.addListener(new EventDispatcher(this));
    }

    @SuppressWarnings("unchecked")
    private void addEntries(RegisterEvent event) {
        if (!event.getRegistryKey().equals(registryKey)) return;
        seenRegisterEvent = true;
        for (Map.Entry<RegistryObject<? extends T>, Supplier<? extends T>> e : entries.entrySet()) {
            Supplier<T> sup = (Supplier<T>) e.getValue();
            event.register(registryKey, e.getKey().getId(), sup);
        }
    }

    /** Host side: the registry keys of every attached DeferredRegister, in attach order. */
    public static Set<ResourceKey<? extends Registry<?>>> attachedRegistryKeys() {
        return Collections.unmodifiableSet(ATTACHED_KEYS);
    }

    /** Listener with a concrete type argument, so the bus can read its event type. */
    private static final class EventDispatcher implements Consumer<RegisterEvent> {
        private final DeferredRegister<?> owner;

        EventDispatcher(DeferredRegister<?> owner) {
            this.owner = owner;
        }

        @Override
        public void accept(RegisterEvent event) {
            owner.addEntries(event);
        }
    }
}
