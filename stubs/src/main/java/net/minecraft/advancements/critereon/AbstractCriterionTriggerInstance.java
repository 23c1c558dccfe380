// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;

/** One criterion of an advancement: the trigger id and the player condition. */
public abstract class AbstractCriterionTriggerInstance {
    public AbstractCriterionTriggerInstance(ResourceLocation criterion, ContextAwarePredicate player) {
    }
}
