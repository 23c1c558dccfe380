// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

/** A model made of a list of parts. */
public abstract class ListModel<E extends Entity> extends EntityModel<E> {
}
