// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

/**
 * A client particle: position, previous position, motion, age and lifetime, colour, alpha and
 * roll. The default tick ages it and moves it by its motion (no collision); it is removed once
 * its age passes its lifetime.
 */
public abstract class Particle {
    /** xo, yo, zo (previous position) */
    protected double f_107209_, f_107210_, f_107211_;
    /** x, y, z */
    protected double f_107212_, f_107213_, f_107214_;
    /** xd, yd, zd (motion) */
    protected double f_107215_, f_107216_, f_107217_;
    /** removed */
    private boolean removed;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    /** age */
    protected int f_107224_;
    /** lifetime */
    protected int f_107225_;
    /** rCol, gCol, bCol */
    protected float f_107227_ = 1.0F, f_107228_ = 1.0F, f_107229_ = 1.0F;
    /** alpha */
    protected float f_107230_ = 1.0F;
    /** roll */
    protected float f_107231_;
    /** oRoll (previous roll) */
    protected float f_107204_;
    /** friction */
    protected float f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.f_107209_ = this.f_107212_ = x;
        this.f_107210_ = this.f_107213_ = y;
        this.f_107211_ = this.f_107214_ = z;
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
    }

    /** tick */
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
            this.f_107215_ *= this.f_172258_;
            this.f_107216_ *= this.f_172258_;
            this.f_107217_ *= this.f_172258_;
        }
    }

    /** move (no collision) */
    public void m_6257_(double dx, double dy, double dz) {
        this.f_107212_ += dx;
        this.f_107213_ += dy;
        this.f_107214_ += dz;
    }

    /** remove */
    public void m_107274_() {
        this.removed = true;
    }

    /** isAlive: the host's particle engine drops particles that are no longer alive. */
    public boolean m_107276_() {
        return !this.removed;
    }

    /** getRenderType */
    public abstract ParticleRenderType m_7556_();

    /** getLightColor (packed light) */
    protected int m_6355_(float partialTick) {
        return 0;
    }
}
