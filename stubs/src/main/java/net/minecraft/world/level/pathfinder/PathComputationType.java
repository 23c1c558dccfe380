// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.pathfinder;

/** Which kind of movement a block's pathfindable check is asked about. */
public enum PathComputationType {
    WATER
}
