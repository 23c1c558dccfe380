// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** A block position. Immutable, except for {@link MutableBlockPos}. */
public class BlockPos extends Vec3i {
    /** ZERO */
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(Vec3i v) {
        this(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    /** closerToCenterThan: whether the block's centre is within distance of the point */
    public boolean m_203195_(Vec3 point, double distance) {
        double dx = m_123341_() + 0.5 - point.f_82479_, dy = m_123342_() + 0.5 - point.f_82480_, dz = m_123343_() + 0.5 - point.f_82481_;
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }

    /** containing(x, y, z): the block holding that point */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** containing(point) */
    public static BlockPos m_274446_(Vec3 point) {
        return m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
    }

    /** offset(dx, dy, dz) */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    /** offset(vector) */
    public BlockPos m_121955_(Vec3i v) { return m_7918_(v.m_123341_(), v.m_123342_(), v.m_123343_()); }

    /** relative(direction) */
    public BlockPos m_121945_(Direction d) { return m_7918_(d.m_122429_(), d.stepY(), d.m_122431_()); }

    /** above */
    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }

    /** above(n) */
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }

    /** below */
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }

    /** south (the mod's 2x2 trunk takes it as the +z column) */
    public BlockPos m_122019_() { return m_7918_(0, 0, 1); }

    /** east */
    public BlockPos m_122029_() { return m_7918_(1, 0, 0); }

    /** immutable */
    public BlockPos m_7949_() { return this; }

    /** betweenClosedStream(box): every block position inside the box, corners included */
    public static Stream<BlockPos> m_121921_(AABB box) {
        int x0 = (int) Math.floor(box.f_82288_), y0 = (int) Math.floor(box.f_82289_), z0 = (int) Math.floor(box.f_82290_);
        int x1 = (int) Math.floor(box.f_82291_), y1 = (int) Math.floor(box.f_82292_), z1 = (int) Math.floor(box.f_82293_);
        List<BlockPos> all = new ArrayList<>();
        for (int y = y0; y <= y1; y++)
            for (int z = z0; z <= z1; z++)
                for (int x = x0; x <= x1; x++) all.add(new BlockPos(x, y, z));
        return all.stream();
    }

    /** withinManhattan(center, rx, ry, rz): positions within the ranges around center, nearest (Manhattan distance) first */
    public static Iterable<BlockPos> m_121925_(BlockPos center, int rx, int ry, int rz) {
        List<BlockPos> all = new ArrayList<>();
        for (int dx = -rx; dx <= rx; dx++)
            for (int dy = -ry; dy <= ry; dy++)
                for (int dz = -rz; dz <= rz; dz++) all.add(center.m_7918_(dx, dy, dz));
        all.sort(Comparator.comparingInt(p -> Math.abs(p.m_123341_() - center.m_123341_())
                + Math.abs(p.m_123342_() - center.m_123342_()) + Math.abs(p.m_123343_() - center.m_123343_())));
        return all;
    }

    /** A position that can be moved in place. */
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        /** set(x, y, z) from doubles (floored) */
        public MutableBlockPos m_122169_(double x, double y, double z) {
            setCoords((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
            return this;
        }

        /** setWithOffset(pos, dx, dy, dz) */
        public MutableBlockPos m_122154_(Vec3i pos, int dx, int dy, int dz) {
            setCoords(pos.m_123341_() + dx, pos.m_123342_() + dy, pos.m_123343_() + dz);
            return this;
        }

        @Override
        public BlockPos m_7918_(int dx, int dy, int dz) {
            return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
        }

        @Override
        public BlockPos m_7949_() { return new BlockPos(m_123341_(), m_123342_(), m_123343_()); }
    }
}
