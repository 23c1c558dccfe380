// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

/** A setup event whose enqueued work runs after every handler of the event has returned. */
public abstract class ParallelDispatchEvent extends Event {
    private final List<Runnable> queued = new ArrayList<>();

    /** Queues work for the main thread; it runs after all handlers. */
    public void enqueueWork(Runnable work) {
        queued.add(work);
    }

    /** Host side: runs the queued work in order (and work queued by it). */
    public void runQueuedWork() {
        for (int i = 0; i < queued.size(); i++) {
            queued.get(i).run();
        }
        queued.clear();
    }
}
