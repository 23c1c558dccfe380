// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The boat model with a chest. */
public class ChestBoatModel extends BoatModel {
    public ChestBoatModel(ModelPart root) {
        super(root);
    }

    /** createBodyModel: the layer definition of the chest boat. */
    public static LayerDefinition m_247175_() {
        return new LayerDefinition("chest_boat");
    }
}
