// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

/** The saddle layer of a saddleable entity's model (named in a signature only). */
public class SaddleLayer<T extends Entity, M extends EntityModel<T>> {
}
