/*
 * Registers, for the client dist only, a static handler on the mod event bus that Forge calls with
 * FMLClientSetupEvent during client setup.
 */
package com.selnovel.brazilian_expansion.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void onClientStarting(FMLClientSetupEvent event) {
    }
}
