/*
 * Gives GeckoLib one fixed geometry, texture and animation path for ArowanaEntity. After the base
 * custom-animation step, it sets the root bone's X rotation from the entity's head pitch. None of
 * the three getters reads its argument, so every arowana gets the same files from this model.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.ArowanaEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class ArowanaModel<T extends Entity> extends GeoModel<ArowanaEntity> {
    @Override
    public ResourceLocation getModelResource(ArowanaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/fish/arowana.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ArowanaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/arowana/arowana_silver.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ArowanaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/fish/arowana.animation.json");
    }

    @Override
    public void setCustomAnimations(ArowanaEntity entity, long uniqueID, AnimationState<ArowanaEntity> customPredicate) {
        // The base call comes first, so the X rotation written below is the last value this method
        // sets on the bone.
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        // The geo file must contain a bone named root, because the result of getBone is used
        // without a null check.
        CoreGeoBone core = this.getAnimationProcessor().getBone("root");
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);
        // headPitch is in degrees and setRotX takes radians: a pitch of 30 becomes 30 × π/180 ≈
        // 0.524.
        core.setRotX(extraData.headPitch() * ((float)java.lang.Math.PI / 180F));

    }
}
