/*
 * Gives GeckoLib the geometry, default texture and animation file locations for the Ariranha
 * entity. After the base custom-animation step, it tilts the root bone by the entity's head pitch,
 * but only while m_20072_ is true.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.AriranhaEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class AriranhaModel<T extends Entity> extends GeoModel<AriranhaEntity> {
    @Override
    public ResourceLocation getModelResource(AriranhaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/animal/ariranha.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AriranhaEntity animatable) {
        // The brown texture is returned for every entity here. AriranhaRender overrides
        // getTextureLocation to choose by variant.
        return new ResourceLocation("brazilian_expansion", "textures/entity/animal/ariranha/ariranha_brown.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AriranhaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/animal/ariranha.animation.json");
    }

    @Override
    public void setCustomAnimations(AriranhaEntity entity, long uniqueID, AnimationState<AriranhaEntity> customPredicate) {
        super.setCustomAnimations(entity, uniqueID, customPredicate);
        CoreGeoBone core = getAnimationProcessor().getBone("root");
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);

        // When m_20072_ is false, the root bone's X rotation is not touched in this method, so the
        // pitch tilt appears only in the other state. When it applies, a head pitch of -45 degrees
        // becomes about -0.785 radians.
        if (entity.m_20072_()) {
            core.setRotX(extraData.headPitch() * ((float) Math.PI / 180F));
        }
    }

}
