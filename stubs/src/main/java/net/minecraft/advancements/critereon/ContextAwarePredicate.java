// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.advancements.critereon;

/** A condition on the player a criterion instance applies to (not evaluated here). */
public class ContextAwarePredicate {
}
