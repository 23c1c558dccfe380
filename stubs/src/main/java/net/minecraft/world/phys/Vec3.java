// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** Immutable 3D vector of doubles. */
public class Vec3 {
    /** ZERO */
    public static final Vec3 f_82478_ = new Vec3(0.0D, 0.0D, 0.0D);
    /** x */
    public final double f_82479_;
    /** y */
    public final double f_82480_;
    /** z */
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    /** y */
    public double m_7098_() {
        return f_82480_;
    }

    /** atCenterOf: the centre of the block cell */
    public static Vec3 m_82512_(BlockPos pos) {
        return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
    }

    /** atBottomCenterOf: centre of the block's floor */
    public static Vec3 m_82539_(BlockPos pos) {
        return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
    }

    /** subtract */
    public Vec3 m_82546_(Vec3 o) {
        return new Vec3(f_82479_ - o.f_82479_, f_82480_ - o.f_82480_, f_82481_ - o.f_82481_);
    }

    /** subtract */
    public Vec3 m_82492_(double x, double y, double z) {
        return new Vec3(f_82479_ - x, f_82480_ - y, f_82481_ - z);
    }

    /** add */
    public Vec3 m_82549_(Vec3 o) {
        return new Vec3(f_82479_ + o.f_82479_, f_82480_ + o.f_82480_, f_82481_ + o.f_82481_);
    }

    /** add */
    public Vec3 m_82520_(double x, double y, double z) {
        return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
    }

    /** scale */
    public Vec3 m_82490_(double f) {
        return new Vec3(f_82479_ * f, f_82480_ * f, f_82481_ * f);
    }

    /** dot */
    public double m_82526_(Vec3 o) {
        return f_82479_ * o.f_82479_ + f_82480_ * o.f_82480_ + f_82481_ * o.f_82481_;
    }

    /** cross */
    public Vec3 m_82537_(Vec3 o) {
        return new Vec3(f_82480_ * o.f_82481_ - f_82481_ * o.f_82480_,
                f_82481_ * o.f_82479_ - f_82479_ * o.f_82481_,
                f_82479_ * o.f_82480_ - f_82480_ * o.f_82479_);
    }

    /** normalize (zero for a very short vector) */
    public Vec3 m_82541_() {
        double len = Math.sqrt(m_82556_());
        return len < 1.0E-4D ? f_82478_ : new Vec3(f_82479_ / len, f_82480_ / len, f_82481_ / len);
    }

    /** lengthSqr */
    public double m_82556_() {
        return f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_;
    }

    /** length */
    public double m_82553_() {
        return Math.sqrt(m_82556_());
    }

    /** horizontalDistance */
    public double m_165924_() {
        return Math.sqrt(m_165925_());
    }

    /** horizontalDistanceSqr */
    public double m_165925_() {
        return f_82479_ * f_82479_ + f_82481_ * f_82481_;
    }

    /** distanceTo */
    public double m_82554_(Vec3 o) {
        return Math.sqrt(distanceToSqr(o));
    }

    private double distanceToSqr(Vec3 o) {
        double dx = o.f_82479_ - f_82479_, dy = o.f_82480_ - f_82480_, dz = o.f_82481_ - f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    /** closerThan */
    public boolean m_82509_(Vec3 o, double dist) {
        return distanceToSqr(o) < dist * dist;
    }

    /** xRot: rotation about the x axis by the angle in radians */
    public Vec3 m_82496_(float angle) {
        double c = Math.cos(angle), s = Math.sin(angle);
        return new Vec3(f_82479_, f_82480_ * c + f_82481_ * s, f_82481_ * c - f_82480_ * s);
    }

    /** yRot: rotation about the y axis by the angle in radians */
    public Vec3 m_82524_(float angle) {
        double c = Math.cos(angle), s = Math.sin(angle);
        return new Vec3(f_82479_ * c + f_82481_ * s, f_82480_, f_82481_ * c - f_82479_ * s);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vec3 v)) return false;
        return Double.compare(v.f_82479_, f_82479_) == 0 && Double.compare(v.f_82480_, f_82480_) == 0
                && Double.compare(v.f_82481_, f_82481_) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(f_82479_, f_82480_, f_82481_);
    }

    @Override
    public String toString() {
        return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
    }
}
