// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.model.geom;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

/** Names a model layer: a model id and a layer name ("main"). */
public final class ModelLayerLocation {
    private final ResourceLocation model;
    private final String layer;

    public ModelLayerLocation(ResourceLocation model, String layer) {
        this.model = model;
        this.layer = layer;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelLayerLocation other && Objects.equals(model, other.model) && layer.equals(other.layer);
    }

    @Override
    public int hashCode() {
        return Objects.hash(model, layer);
    }

    @Override
    public String toString() {
        return model + "#" + layer;
    }
}
