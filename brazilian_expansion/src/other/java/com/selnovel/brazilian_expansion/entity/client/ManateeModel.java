/*
 * Points GeckoLib at the manatee geometry, texture and animation files. After the normal animation
 * step, each frame it also turns the bone named "root" about X by the entity's head pitch. That
 * makes the whole body lean with the entity's pitch. The path methods ignore their argument and
 * return fixed locations.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.ManateeEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class ManateeModel<T extends Entity> extends GeoModel<ManateeEntity> {
    @Override
    public ResourceLocation getModelResource(ManateeEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/animal/manatee.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ManateeEntity object) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/animal/manatee_black.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ManateeEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/animal/manatee.animation.json");
    }

    @Override
    public void setCustomAnimations(ManateeEntity entity, long uniqueID, AnimationState<ManateeEntity> customPredicate) {
        // The base hook runs first, so the rotation set below is the last write to the bone in
        // this call.
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        // Tilt the whole body with the head pitch (degrees to radians)
        CoreGeoBone core = this.getAnimationProcessor().getBone("root");
        // No null check: this assumes the geometry has a bone named "root" and that the animation
        // state carries ENTITY_MODEL_DATA.
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);
        // Example: a head pitch of -45 becomes -45 × 0.017453292 ≈ -0.7854 radians on the root
        // bone.
        core.setRotX(extraData.headPitch() * 0.017453292F);
    }
}
