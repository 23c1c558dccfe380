// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/** Makes the renderer of an entity type. */
@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** What renderers are built from; bakes (once) the model part of a layer. */
    class Context {
        private final Map<ModelLayerLocation, ModelPart> bakedLayers = new HashMap<>();

        /** Harness constructor. */
        public Context() {
        }

        /** bakeLayer */
        public ModelPart m_174023_(ModelLayerLocation layer) {
            return bakedLayers.computeIfAbsent(layer, ModelPart::new);
        }
    }
}
