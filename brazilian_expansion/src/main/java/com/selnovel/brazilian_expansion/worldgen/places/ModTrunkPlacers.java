/*
 * Registers one trunk placer type, exposed_roots, backed by ExposedRootsTrunkPlacer.CODEC, in a
 * deferred register under the brazilian_expansion namespace.
 */
package com.selnovel.brazilian_expansion.worldgen.places;

import com.selnovel.brazilian_expansion.worldgen.places.type.ExposedRootsTrunkPlacer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModTrunkPlacers {

    public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACER =
            DeferredRegister.create(Registries.f_256963_, "brazilian_expansion");

    public static final RegistryObject<TrunkPlacerType<ExposedRootsTrunkPlacer>> EXPOSED_ROOTS_TRUNK_PLACER =
            TRUNK_PLACER.register("exposed_roots",
                    () -> new TrunkPlacerType<>(ExposedRootsTrunkPlacer.CODEC));

    /**
     * Must receive the event bus before ExposedRootsTrunkPlacer's m_7362_ calls
     * EXPOSED_ROOTS_TRUNK_PLACER.get().
     */
    public static void register(IEventBus eventBus) {
        TRUNK_PLACER.register(eventBus);
    }
}
