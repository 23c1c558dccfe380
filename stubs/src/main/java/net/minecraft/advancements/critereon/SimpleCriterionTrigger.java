// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

/**
 * A trigger whose criterion instances are tested when it fires for a player. No advancement data is
 * loaded here, so firing has nothing to test: the players it fired for are kept, in order.
 */
public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> implements CriterionTrigger<T> {
    private final List<ServerPlayer> triggeredFor = new ArrayList<>();

    /** createInstance: the criterion instance of an advancement's json, for the player condition read from it */
    protected abstract T m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context);

    /** trigger: fires for the player; the predicate would select the matching instances */
    protected void m_66234_(ServerPlayer player, Predicate<T> test) {
        triggeredFor.add(player);
    }

    /** The players this trigger fired for. */
    public List<ServerPlayer> triggeredFor() {
        return triggeredFor;
    }
}
