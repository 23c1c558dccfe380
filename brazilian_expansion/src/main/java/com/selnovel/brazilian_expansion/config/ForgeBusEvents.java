/*
 * Registers the test unlock command with the server's command dispatcher whenever Forge fires
 * RegisterCommandsEvent, through the FORGE bus subscription declared on the class.
 */
package com.selnovel.brazilian_expansion.config;

import com.selnovel.brazilian_expansion.util.TestUnlockCommand;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeBusEvents {

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        // Register commands
        TestUnlockCommand.register(event.getDispatcher());
    }
}
