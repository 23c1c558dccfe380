// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.vehicle.Boat;

/** The boat model, built from its baked root part. */
public class BoatModel extends ListModel<Boat> {
    public BoatModel(ModelPart root) {
    }

    /** createBodyModel: the layer definition of the boat. */
    public static LayerDefinition m_246613_() {
        return new LayerDefinition("boat");
    }
}
