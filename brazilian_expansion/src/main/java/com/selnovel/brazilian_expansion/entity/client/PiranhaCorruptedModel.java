/*
 * Gives GeckoLib fixed geometry, texture and animation paths for the corrupted piranha. On each
 * animation pass it also tilts the model's main bone to match the entity's head pitch. The pitch
 * comes from the ENTITY_MODEL_DATA ticket on the animation state.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.PiranhaCorruptedEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class PiranhaCorruptedModel<T extends Entity> extends GeoModel<PiranhaCorruptedEntity> {

    @Override
    public ResourceLocation getModelResource(PiranhaCorruptedEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/fish/corrupted_piranha.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PiranhaCorruptedEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/piranha/corrupted/corrupted_piranha.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PiranhaCorruptedEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/fish/piranha_corrupted.animation.json");
    }

    /**
     * Runs the parent's custom animations first, then fetches the bone named main and the
     * ENTITY_MODEL_DATA ticket. If either comes back null, the following calls throw
     * NullPointerException, so the geometry file must keep a bone called main. The factor
     * 0.017453292 is pi/180: a head pitch of 30 degrees sets the bone's X rotation to about 0.524
     * radians.
     */
    @Override
    public void setCustomAnimations(PiranhaCorruptedEntity entity, long uniqueID, AnimationState<PiranhaCorruptedEntity> customPredicate) {
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        // Get the main bone
        CoreGeoBone core = getAnimationProcessor().getBone("main");

        // Get the extra data from GeckoLib
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);

        // Pitch the main bone with the head (degrees to radians)
        core.setRotX(extraData.headPitch() * 0.017453292F);
    }
}
