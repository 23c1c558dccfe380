/*
 * Gives GeckoLib fixed geometry, texture and animation paths for PayaraEntity, and on each
 * setCustomAnimations call it tilts the bone named root by the entity's head pitch. The three
 * resource getters ignore their argument, so every payara gets the same files from this model. The
 * pitch is read from the animation state's model data after the superclass step has run.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.PayaraEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class PayaraModel<T extends Entity> extends GeoModel<PayaraEntity> {

    @Override
    public ResourceLocation getModelResource(PayaraEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/fish/payara.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PayaraEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/payara/payara_silver.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PayaraEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/fish/payara.animation.json");
    }

    @Override
    public void setCustomAnimations(PayaraEntity entity, long uniqueID, AnimationState<PayaraEntity> customPredicate) {
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        CoreGeoBone core = this.getAnimationProcessor().getBone("root");
        // The model data gives head pitch in degrees, and the factor 0.017453292 converts it to
        // radians for setRotX. For example, a pitch of 30 becomes about 0.5236.
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);

        // Pitch the whole body with the head pitch (degrees to radians)
        core.setRotX(extraData.headPitch() * 0.017453292F);
    }
}
