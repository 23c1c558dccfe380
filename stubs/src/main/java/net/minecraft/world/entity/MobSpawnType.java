// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

/** Why a mob is being spawned. */
public enum MobSpawnType {
    NATURAL
}
