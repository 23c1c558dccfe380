// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.pathfinder;

/** How a block position counts for walking mobs. */
public enum BlockPathTypes {
    BLOCKED,
    OPEN,
    WALKABLE,
    FENCE,
    LEAVES,
    WATER,
    WATER_BORDER,
    DOOR_WOOD_CLOSED,
    DOOR_IRON_CLOSED,
    DOOR_OPEN
}
