// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world;

/** The local difficulty handed to finalizeSpawn; the mod reads nothing from it. */
public class DifficultyInstance {
}
