// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.damagesource;

/** A kind of damage, identified in the registry by a ResourceKey. */
public class DamageType {
}
