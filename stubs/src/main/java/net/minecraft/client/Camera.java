// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/** The camera; the mod reads its position and writes the private field f_90566_ by reflection. */
public class Camera {
    /** position */
    private Vec3 f_90566_ = new Vec3(0.0, 0.0, 0.0);

    /** getPosition */
    public final Vec3 m_90583_() {
        return f_90566_;
    }
}
