// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

/** The model of a humanoid (armour models extend it). */
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
}
