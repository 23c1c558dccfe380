// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

/** Data shared by a group of mobs spawned together (passed through finalizeSpawn). */
public interface SpawnGroupData {
}
