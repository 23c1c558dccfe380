// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

/** Fired on the FORGE bus while the (integrated) server starts. */
public class ServerStartingEvent extends Event {
    public ServerStartingEvent() {
    }
}
