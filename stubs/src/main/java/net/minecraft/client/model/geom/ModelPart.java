// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.model.geom;

/** A baked model part; remembers the layer it was baked from. */
public final class ModelPart {
    private final ModelLayerLocation layer;

    public ModelPart(ModelLayerLocation layer) {
        this.layer = layer;
    }

    @Override
    public String toString() {
        return "ModelPart[" + layer + "]";
    }
}
