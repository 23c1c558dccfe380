// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    /** Which blocks count when finding the top of a column. */
    public enum Types {
        /** Highest block that blocks motion or holds a fluid. */
        MOTION_BLOCKING,
        /** As MOTION_BLOCKING, but leaves do not count. */
        MOTION_BLOCKING_NO_LEAVES,
        /** Highest block that blocks motion, fluids not counting (used by a placement of the mod's water plants). */
        OCEAN_FLOOR
    }
}
