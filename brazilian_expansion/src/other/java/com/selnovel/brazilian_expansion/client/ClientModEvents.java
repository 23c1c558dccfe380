/*
 * Listens on the mod event bus on the client only, and during client setup has the Amazon
 * ambient-sound class hook its own client tick handler, so a dedicated server never runs that
 * code.
 */
package com.selnovel.brazilian_expansion.client;

import com.selnovel.brazilian_expansion.events.AmazonBiomeAmbientSound;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "brazilian_expansion", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEvents {

    @SubscribeEvent
    public static void onClientStarting(FMLClientSetupEvent event) {
        AmazonBiomeAmbientSound.registerClientTickEvent();
    }


}
