// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

/** Width and height of an entity's box. */
public class EntityDimensions {
    final float width;
    final float height;
    final boolean fixed;

    private EntityDimensions(float width, float height, boolean fixed) {
        this.width = width;
        this.height = height;
        this.fixed = fixed;
    }

    /** scalable */
    public static EntityDimensions m_20398_(float width, float height) {
        return new EntityDimensions(width, height, false);
    }

    /** scale: fixed dimensions do not scale */
    public EntityDimensions m_20388_(float factor) {
        return fixed || factor == 1.0F ? this : m_20398_(width * factor, height * factor);
    }

    /** fixed */
    public static EntityDimensions m_20395_(float width, float height) {
        return new EntityDimensions(width, height, true);
    }
}
