// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

/** Limb-swing state of a living entity, advanced from how far it moved. */
public class WalkAnimationState {
    private float speed;
    private float position;

    /** update(target speed, smoothing) */
    public void m_267566_(float targetSpeed, float factor) {
        this.speed += (targetSpeed - this.speed) * factor;
        this.position += this.speed;
    }

    /** position */
    public float m_267756_() {
        return position;
    }

    /** speed */
    public float m_267731_() {
        return speed;
    }
}
