// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

/** Fired around a tick (the mod acts at its END). */
public class TickEvent extends Event {
    public enum Phase { END }

    public final Phase phase;

    public TickEvent(Phase phase) {
        this.phase = phase;
    }

    /** A client tick (FORGE bus). */
    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(phase);
        }
    }
}
