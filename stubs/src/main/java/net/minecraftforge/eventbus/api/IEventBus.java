// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** An event bus: listeners subscribe by event type, {@link #post(Event)} calls them by priority. */
public interface IEventBus {
    /**
     * An object: its non-static {@link SubscribeEvent} methods. A Class: its static ones.
     */
    void register(Object target);

    /** Subscribes a consumer; the event type is read from the consumer's type argument. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Calls the listeners of the event's type; returns true when the event ended up canceled. */
    boolean post(Event event);
}
