// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

/**
 * A block shape, kept as one plain box in block units (0..1 is the full cell), or empty. Equality
 * is identity, as for any shape object.
 */
public final class VoxelShape {
    private static final VoxelShape EMPTY = new VoxelShape(0, 0, 0, 0, 0, 0, true);
    private static final VoxelShape BLOCK = new VoxelShape(0, 0, 0, 1, 1, 1, false);
    private final double minX, minY, minZ, maxX, maxY, maxZ;
    private final boolean empty;

    private VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, boolean empty) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
        this.empty = empty;
    }

    /** A box in block units (0..1); an inverted or flat box is empty. */
    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        if (maxX - minX < 1.0E-7 || maxY - minY < 1.0E-7 || maxZ - minZ < 1.0E-7) {
            return EMPTY;
        }
        return new VoxelShape(minX, minY, minZ, maxX, maxY, maxZ, false);
    }

    /** The empty shape. */
    public static VoxelShape empty() {
        return EMPTY;
    }

    /** The full cube. */
    public static VoxelShape block() {
        return BLOCK;
    }

    /** The box moved to a block position, in world coordinates; null when empty. */
    public AABB boundsAt(BlockPos pos) {
        if (empty) {
            return null;
        }
        return new AABB(pos.m_123341_() + minX, pos.m_123342_() + minY, pos.m_123343_() + minZ,
                pos.m_123341_() + maxX, pos.m_123342_() + maxY, pos.m_123343_() + maxZ);
    }

    /** Whether the box covers the whole given face of the cell. */
    public boolean coversFace(Direction face) {
        if (empty) {
            return false;
        }
        boolean fullX = minX <= 0 && maxX >= 1, fullY = minY <= 0 && maxY >= 1, fullZ = minZ <= 0 && maxZ >= 1;
        switch (face) {
            case UP: return maxY >= 1 && fullX && fullZ;
            case DOWN: return minY <= 0 && fullX && fullZ;
            case NORTH: return minZ <= 0 && fullX && fullY;
            case SOUTH: return maxZ >= 1 && fullX && fullY;
            case WEST: return minX <= 0 && fullY && fullZ;
            case EAST: return maxX >= 1 && fullY && fullZ;
            default: return false;
        }
    }

    /** Whether the box is the full cell. */
    public boolean isFullBlock() {
        return !empty && minX <= 0 && minY <= 0 && minZ <= 0 && maxX >= 1 && maxY >= 1 && maxZ >= 1;
    }

    @Override
    public String toString() {
        return empty ? "VoxelShape[empty]" : "VoxelShape[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
    }
}
