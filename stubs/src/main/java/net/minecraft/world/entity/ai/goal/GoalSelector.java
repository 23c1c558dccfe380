// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A mob's prioritised goals. Each {@link #m_25373_} tick stops running goals that can no longer
 * continue, starts goals that can be used and whose flags are free or held by a goal of worse
 * (higher) priority (that goal is stopped), then ticks the running goals.
 */
public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private int tickCount;

    public GoalSelector() {
    }

    /** addGoal */
    public void m_25352_(int priority, Goal goal) {
        this.availableGoals.add(new WrappedGoal(priority, goal));
    }

    /** removeGoal: stops it if running and takes it out */
    public void m_25363_(Goal goal) {
        for (WrappedGoal wrapped : new ArrayList<>(this.availableGoals)) {
            if (wrapped.m_26015_() == goal) {
                wrapped.stop();
                this.availableGoals.remove(wrapped);
            }
        }
        this.lockedFlags.values().removeIf(w -> w.m_26015_() == goal);
    }

    /** getAvailableGoals: the live set (removing from it drops the goal) */
    public Set<WrappedGoal> m_148105_() {
        return this.availableGoals;
    }

    /** tick */
    public void m_25373_() {
        ++this.tickCount;
        List<WrappedGoal> goals = new ArrayList<>(this.availableGoals);

        for (WrappedGoal wrapped : goals) {
            if (wrapped.isRunning() && !wrapped.m_26015_().m_8045_()) {
                wrapped.stop();
            }
        }
        this.lockedFlags.values().removeIf(w -> !w.isRunning() || !this.availableGoals.contains(w));

        for (WrappedGoal wrapped : goals) {
            if (wrapped.isRunning() || !this.availableGoals.contains(wrapped)) {
                continue;
            }
            if (!this.flagsAvailableFor(wrapped)) {
                continue;
            }
            if (wrapped.m_26015_().m_8036_()) {
                for (Goal.Flag flag : wrapped.m_26015_().getFlags()) {
                    WrappedGoal holder = this.lockedFlags.get(flag);
                    if (holder != null && holder != wrapped) {
                        holder.stop();
                        this.lockedFlags.values().removeIf(w -> w == holder);
                    }
                    this.lockedFlags.put(flag, wrapped);
                }
                wrapped.start();
            }
        }

        for (WrappedGoal wrapped : new ArrayList<>(this.availableGoals)) {
            if (wrapped.isRunning() && (wrapped.m_26015_().m_183429_() || this.tickCount % 2 == 0)) {
                wrapped.m_26015_().m_8037_();
            }
        }
    }

    private boolean flagsAvailableFor(WrappedGoal candidate) {
        for (Goal.Flag flag : candidate.m_26015_().getFlags()) {
            WrappedGoal holder = this.lockedFlags.get(flag);
            if (holder != null && holder.getPriority() <= candidate.getPriority()) {
                return false;
            }
        }
        return true;
    }
}
