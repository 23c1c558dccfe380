/*
 * Subscribes registerFeatures on the brazilian_expansion mod event bus, where Forge invokes it
 * once for each registry's RegisterEvent.
 */
package com.selnovel.brazilian_expansion.worldgen;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModRegistry {

    @SubscribeEvent
    public static void registerFeatures(RegisterEvent event) {
    }
}
