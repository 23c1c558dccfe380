// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.renderer.culling;

import java.util.function.Predicate;
import net.minecraft.world.phys.AABB;

/** The view volume; the host says which boxes are inside it. */
public class Frustum {
    private final Predicate<AABB> inView;

    /** Harness constructor: inView decides which boxes are visible. */
    public Frustum(Predicate<AABB> inView) {
        this.inView = inView;
    }

    /** isVisible */
    public boolean m_113029_(AABB box) {
        return inView.test(box);
    }
}
