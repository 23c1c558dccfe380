// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

/**
 * A trigger whose criterion instances are tested when it fires for a player. No advancement data is
 * loaded here, so the trigger keeps, per player, how many times it fired.
 */
public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> implements CriterionTrigger<T> {
    private final Map<ServerPlayer, Integer> fired = new IdentityHashMap<>();

    /** trigger: fires for the player; the predicate would select the matching instances */
    protected void m_66234_(ServerPlayer player, Predicate<T> test) {
        synchronized (fired) {
            fired.merge(player, 1, Integer::sum);
        }
    }

    /** How many times this trigger fired for the player. */
    public int timesFired(ServerPlayer player) {
        synchronized (fired) {
            return fired.getOrDefault(player, 0);
        }
    }
}
