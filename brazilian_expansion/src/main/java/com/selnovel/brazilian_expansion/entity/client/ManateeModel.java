/*
 * Supplies GeckoLib with fixed resource paths for ManateeEntity. After GeoModel's default
 * animation handling, and while m_20072_ is true, it tilts the root bone to follow the head pitch
 * taken from the entity model data attached to the AnimationState.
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
    public ResourceLocation getTextureResource(ManateeEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/animal/manatee_black.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ManateeEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/animal/manatee.animation.json");
    }

    @Override
    public void setCustomAnimations(ManateeEntity entity, long uniqueID, AnimationState<ManateeEntity> customPredicate) {
        // Super runs first, so in each pass the rotation set below comes after the default
        // handling.
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        CoreGeoBone core = this.getAnimationProcessor().getBone("root");

        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);


        // With m_20072_ false, the root rotation is not touched here.
        if (entity.m_20072_()) {
            // Degrees become radians: a head pitch of −45 gives about −0.785.
            core.setRotX(extraData.headPitch() * ((float) Math.PI / 180F));

            // Y and Z are zeroed so the root keeps only the pitch tilt.
            core.setRotY(0.0F);
            core.setRotZ(0.0F);
        }
    }
}
