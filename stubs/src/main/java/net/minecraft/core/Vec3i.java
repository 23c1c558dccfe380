// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core;

/** An integer x, y, z triple. */
public class Vec3i implements Comparable<Vec3i> {
    private int x;
    private int y;
    private int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getX */
    public int m_123341_() { return x; }

    /** getY */
    public int m_123342_() { return y; }

    /** getZ */
    public int m_123343_() { return z; }

    /**
     * One package-private setter here stands in for the game's separate protected setX, setY and
     * setZ; in this stub only MutableBlockPos calls it.
     */
    void setCoords(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3i v && v.m_123341_() == m_123341_() && v.m_123342_() == m_123342_() && v.m_123343_() == m_123343_();
    }

    @Override
    public int hashCode() { return (m_123342_() + m_123343_() * 31) * 31 + m_123341_(); }

    @Override
    public int compareTo(Vec3i o) {
        if (m_123342_() != o.m_123342_()) return Integer.compare(m_123342_(), o.m_123342_());
        if (m_123343_() != o.m_123343_()) return Integer.compare(m_123343_(), o.m_123343_());
        return Integer.compare(m_123341_(), o.m_123341_());
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "{x=" + m_123341_() + ", y=" + m_123342_() + ", z=" + m_123343_() + "}"; }
}
