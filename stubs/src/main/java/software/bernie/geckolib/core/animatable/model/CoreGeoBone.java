// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.core.animatable.model;

/** A bone of a baked model; rotations in radians. */
public interface CoreGeoBone {
    void setRotX(float rotX);

    void setRotY(float rotY);

    void setRotZ(float rotZ);
}
