/*
 * Declares the mod's particle types in a deferred register under the brazilian_expansion namespace
 * and hooks that register onto a mod event bus. Each RegistryObject gets its SimpleParticleType
 * from a supplier that runs only when the registry fires, so register must be called with the bus
 * for any of them to be created.
 */
package com.selnovel.brazilian_expansion.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BeParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "brazilian_expansion");

    public static final RegistryObject<SimpleParticleType> CORRUPTION =
            PARTICLE_TYPES.register("corruption", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CORRUPTION_SPORE =
            PARTICLE_TYPES.register("corruption_spore", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> CORRUPTION_SPORE_PURPLE =
            PARTICLE_TYPES.register("corruption_spore_purple", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> CORRUPTION_SWEEP =
            PARTICLE_TYPES.register("corruption_sweep", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CORRUPTION_BOOM =
            PARTICLE_TYPES.register("corruption_boom", () -> new SimpleParticleType(true));

    /**
     * Attaching the register to the bus is what makes the suppliers above run; without this call
     * the RegistryObjects never resolve to values.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
