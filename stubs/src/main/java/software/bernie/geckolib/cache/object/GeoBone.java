// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

/**
 * A named bone with its Y position and its child bones. Rotations are taken but not kept: nothing
 * is drawn, and nothing reads them back.
 */
public class GeoBone implements CoreGeoBone {
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private float posY;

    /** A bone of a baked model (the host builds these for the models it loads). */
    public GeoBone(GeoBone parent, String name) {
        this.name = name;
        if (parent != null)
            parent.children.add(this);
    }

    public String getName() {
        return this.name;
    }

    public List<GeoBone> getChildBones() {
        return this.children;
    }

    @Override
    public void setRotX(float rotX) {
    }

    @Override
    public void setRotY(float rotY) {
    }

    @Override
    public void setRotZ(float rotZ) {
    }

    public float getPosY() {
        return this.posY;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }
}
