// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level;

/** A player's game mode. */
public enum GameType {
    /** the mode a harness player plays in when it is neither creative nor spectator */
    SURVIVAL,
    CREATIVE,
    SPECTATOR
}
