/*
 * Gives GeckoLib the geometry, texture and animation file locations for the Apaiari entity. After
 * the base custom-animation step, it tilts the root bone to follow the entity's head pitch.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.ApaiariEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class ApaiariModel<T extends Entity> extends GeoModel<ApaiariEntity> {
    @Override
    public ResourceLocation getModelResource(ApaiariEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/fish/apaiari.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ApaiariEntity animatable) {
        // The same texture is returned for every entity. ApaiariRenderer overrides
        // getTextureLocation to choose a texture by variant instead.
        return new ResourceLocation("brazilian_expansion", "textures/entity/apaiari/apaiari_tiger.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ApaiariEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/fish/apaiari.animation.json");
    }

    @Override
    public void setCustomAnimations(ApaiariEntity entity, long uniqueID, AnimationState<ApaiariEntity> customPredicate) {
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        // Assumes the geometry defines a bone named root, which takes the whole-body pitch.
        CoreGeoBone core = getAnimationProcessor().getBone("root");

        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);
        // Head pitch is given in degrees and converted to radians for the bone. For example, a
        // pitch of 30 becomes about 0.524 radians on the X axis.
        core.setRotX(extraData.headPitch() * ((float) Math.PI / 180F));
    }
}
