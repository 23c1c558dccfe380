// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.phys;

/** What a ray hit: its kind and the point hit. */
public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }

    /** getLocation */
    public Vec3 m_82450_() {
        return location;
    }

    /** getType */
    public abstract Type m_6662_();

    /** Kind of hit. */
    public enum Type {
        MISS,
        BLOCK
    }
}
