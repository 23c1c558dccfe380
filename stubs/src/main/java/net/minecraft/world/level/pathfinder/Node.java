// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

/** One point of a path: a block position and how that block counts. */
public class Node {
    public final int x;
    public final int y;
    public final int z;
    /** type */
    public BlockPathTypes f_77282_ = BlockPathTypes.BLOCKED;

    public Node(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos asBlockPos() {
        return new BlockPos(x, y, z);
    }

    @Override
    public String toString() {
        return "Node{x=" + x + ", y=" + y + ", z=" + z + ", " + f_77282_ + "}";
    }
}
