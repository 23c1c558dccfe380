/*
 * Supplies GeckoLib with fixed geometry, texture and animation locations for PirapuEntity, and
 * after the inherited custom animation step it copies the entity's head pitch onto the root bone's
 * X rotation. Every getter returns the same path whatever entity it is given. The tilt is
 * recalculated on every call from the animation state's entity model data, so it always follows
 * the current pitch.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.PirapuEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class PiraputangaModel<T extends Entity> extends GeoModel<PirapuEntity> {

    @Override
    public ResourceLocation getModelResource(PirapuEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/fish/piraputanga.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PirapuEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/piraputanga/piraputanga_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PirapuEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/fish/piraputanga.animation.json");
    }

    @Override
    public void setCustomAnimations(PirapuEntity entity, long uniqueID, AnimationState<PirapuEntity> customPredicate) {
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        CoreGeoBone core = this.getAnimationProcessor().getBone("root");
        // Head pitch arrives in degrees and is scaled by 0.017453292 into radians. A pitch of -45
        // becomes about -0.7854, which tilts the body the other way.
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);

        // Pitch the whole body with the head pitch (degrees to radians)
        core.setRotX(extraData.headPitch() * 0.017453292F);
    }
}
