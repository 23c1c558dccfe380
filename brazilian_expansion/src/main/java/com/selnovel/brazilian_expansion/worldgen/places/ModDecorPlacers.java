/*
 * Registers the mod's tree decorator types under the brazilian_expansion namespace; register must
 * get the event bus before ACAI_DECORATOR.get() is used, as AcaiDecorator does in m_6663_.
 */
package com.selnovel.brazilian_expansion.worldgen.places;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModDecorPlacers {


    public static final DeferredRegister<TreeDecoratorType<?>> TREE_DECORATOR =
            DeferredRegister.create(Registries.f_256845_, "brazilian_expansion");

    /**
     * Binds the id acai to a type that serializes through AcaiDecorator.CODEC.
     */
    public static final RegistryObject<TreeDecoratorType<AcaiDecorator>> ACAI_DECORATOR =
            TREE_DECORATOR.register("acai",
                    () -> new TreeDecoratorType<>(AcaiDecorator.CODEC));

    public static void register(IEventBus eventBus) {
        TREE_DECORATOR.register(eventBus);
    }
}
