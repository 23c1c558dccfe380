/*
 * Registers the mod's two foliage placer types in a deferred register under the
 * brazilian_expansion namespace, each wrapping its placer's CODEC. register attaches that deferred
 * register to the event bus. AcaiFoliagePlacer and BrazilNutFoliagePlacer return these entries'
 * get() results as their types, so registration must come first.
 */
package com.selnovel.brazilian_expansion.worldgen.places;

import com.selnovel.brazilian_expansion.worldgen.places.type.AcaiFoliagePlacer;
import com.selnovel.brazilian_expansion.worldgen.places.type.BrazilNutFoliagePlacer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModFoliagePlacers {


    public static final DeferredRegister<FoliagePlacerType<?>> FOLIAGE_PLACERS =
            DeferredRegister.create(Registries.f_256905_, "brazilian_expansion");

    public static final RegistryObject<FoliagePlacerType<AcaiFoliagePlacer>> ACAI_FOLIAGE_PLACER =
            FOLIAGE_PLACERS.register("acai_foliage_placer",
                    () -> new FoliagePlacerType<>(AcaiFoliagePlacer.CODEC));

    /**
     * The id is nut_foliage_placer, which differs from the field name.
     */
    public static final RegistryObject<FoliagePlacerType<BrazilNutFoliagePlacer>> BRAZILNUT_FOLIAGE_PLACER =
            FOLIAGE_PLACERS.register("nut_foliage_placer",
                    () -> new FoliagePlacerType<>(BrazilNutFoliagePlacer.CODEC));

    public static void register(IEventBus eventBus) {
        FOLIAGE_PLACERS.register(eventBus);
    }
}
