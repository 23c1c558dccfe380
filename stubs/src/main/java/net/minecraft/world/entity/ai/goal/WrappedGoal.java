// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

/** A goal in a selector, with its priority (lower runs first) and whether it is running. */
public class WrappedGoal {
    private final int priority;
    private final Goal goal;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    /** getGoal */
    public Goal m_26015_() {
        return goal;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isRunning() {
        return running;
    }

    void start() {
        if (!running) {
            running = true;
            goal.m_8056_();
        }
    }

    void stop() {
        if (running) {
            running = false;
            goal.m_8041_();
        }
    }

    @Override
    public String toString() {
        return "[" + priority + "] " + goal + (running ? " (running)" : "");
    }
}
