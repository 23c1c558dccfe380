// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Client event (MOD bus) for adding HUD overlays; the mod adds none. */
public class RegisterGuiOverlaysEvent extends Event {
    public RegisterGuiOverlaysEvent() {
    }
}
