// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

/** A setup event whose enqueued work runs after every handler of the event has returned. */
public abstract class ParallelDispatchEvent extends Event {
    private final List<Runnable> queued = new ArrayList<>();
    private final List<CompletableFuture<Void>> futures = new ArrayList<>();

    /** Queues work for the main thread; it runs after all handlers. */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> f = new CompletableFuture<>();
        queued.add(work);
        futures.add(f);
        return f;
    }

    /** Host side: runs the queued work in order (and work queued by it), completing each future. */
    public void runQueuedWork() {
        for (int i = 0; i < queued.size(); i++) {
            try {
                queued.get(i).run();
                futures.get(i).complete(null);
            } catch (RuntimeException | Error e) {
                futures.get(i).completeExceptionally(e);
                throw e;
            }
        }
        queued.clear();
        futures.clear();
    }
}
