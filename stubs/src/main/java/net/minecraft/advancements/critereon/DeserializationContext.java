// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.advancements.critereon;

/** What an advancement's criteria are read with (not used here: no advancement data is loaded). */
public class DeserializationContext {
}
