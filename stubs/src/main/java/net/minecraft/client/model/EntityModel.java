// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

/** The model of an entity. */
public abstract class EntityModel<T extends Entity> {
}
