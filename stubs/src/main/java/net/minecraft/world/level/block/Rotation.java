// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/** A turn about the vertical axis. */
public enum Rotation {
    NONE(0);

    private final int quarterTurns;

    Rotation(int quarterTurns) {
        this.quarterTurns = quarterTurns;
    }

    /** rotate: the direction turned clockwise by this rotation (up and down stay) */
    public Direction m_55954_(Direction direction) {
        Direction d = direction;
        for (int i = 0; i < quarterTurns; i++) {
            switch (d) {
                case NORTH: d = Direction.EAST; break;
                case EAST: d = Direction.SOUTH; break;
                case SOUTH: d = Direction.WEST; break;
                case WEST: d = Direction.NORTH; break;
                default: return d;
            }
        }
        return d;
    }
}
