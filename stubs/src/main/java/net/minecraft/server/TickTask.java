// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.server;

/** A task for the server, with the tick it was queued for. */
public class TickTask implements Runnable {
    private final int tick;
    private final Runnable runnable;

    public TickTask(int tick, Runnable runnable) {
        this.tick = tick;
        this.runnable = runnable;
    }

    /** getTick */
    public int m_136254_() {
        return tick;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
