/*
 * GeckoLib model for AriranhaEntity with fixed geometry, texture and animation files. After the
 * base animation step, while m_20072_ is true, it replaces the root bone's rotation. X follows the
 * head pitch, converted from degrees to radians, and Y and Z are set to zero, which discards
 * whatever the animation gave those axes.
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
    public ResourceLocation getTextureResource(AriranhaEntity object) {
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
        // The head pitch here comes in degrees, which is why it is converted below.
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);

        if (entity.m_20072_()) {
            // Example: a head pitch of 30 degrees gives 30 × π/180 ≈ 0.524 radians.
            core.setRotX(extraData.headPitch() * ((float) Math.PI / 180F));
            core.setRotY(0);
            core.setRotZ(0);
        }
    }
}
