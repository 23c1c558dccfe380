// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

/** A named bone with its rotation (radians) and Y position, and its child bones. */
public class GeoBone implements CoreGeoBone {
    private final GeoBone parent;
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private float rotX;
    private float rotY;
    private float rotZ;
    private float posY;

    /** A bone of a baked model (the host builds these for the models it loads). */
    public GeoBone(GeoBone parent, String name) {
        this.parent = parent;
        this.name = name;
        if (parent != null)
            parent.children.add(this);
    }

    public String getName() {
        return this.name;
    }

    public GeoBone getParent() {
        return this.parent;
    }

    public List<GeoBone> getChildBones() {
        return this.children;
    }

    @Override
    public void setRotX(float rotX) {
        this.rotX = rotX;
    }

    @Override
    public void setRotY(float rotY) {
        this.rotY = rotY;
    }

    @Override
    public void setRotZ(float rotZ) {
        this.rotZ = rotZ;
    }

    public float getRotX() {
        return this.rotX;
    }

    public float getRotY() {
        return this.rotY;
    }

    public float getRotZ() {
        return this.rotZ;
    }

    public float getPosY() {
        return this.posY;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }
}
