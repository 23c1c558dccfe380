// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.placement;

/**
 * One step of where a placed feature goes in a chunk (how many tries, spread, height, filters).
 * The stand-in keeps each step's settings; chunk decoration itself is not rebuilt.
 */
public abstract class PlacementModifier {
}
