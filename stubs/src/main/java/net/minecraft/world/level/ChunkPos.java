// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level;

/** A chunk's column coordinates (16 x 16 blocks). */
public class ChunkPos {
    private final int x;
    private final int z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    /** getMinBlockX */
    public int m_45604_() {
        return x << 4;
    }

    /** getMinBlockZ */
    public int m_45605_() {
        return z << 4;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkPos c && c.x == x && c.z == z;
    }

    @Override
    public int hashCode() {
        return 31 * x + z;
    }

    @Override
    public String toString() {
        return "[" + x + ", " + z + "]";
    }
}
