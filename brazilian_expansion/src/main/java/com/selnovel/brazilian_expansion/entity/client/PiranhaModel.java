/*
 * Gives GeckoLib the red piranha's geometry, texture and animation paths. On each animation pass
 * it sets the main bone's X rotation from the head pitch in the ENTITY_MODEL_DATA ticket. The
 * resource methods ignore the entity, so every variant receives the same paths from this model.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.PiranhaRedEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class PiranhaModel<T extends Entity> extends GeoModel<PiranhaRedEntity> {

    @Override
    public ResourceLocation getModelResource(PiranhaRedEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/fish/piranha.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PiranhaRedEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/piranha/piranha_red.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PiranhaRedEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/fish/piranha.animation.json");
    }

    /**
     * The pitch is written with setRotX after super.setCustomAnimations, so it is the last
     * rotation this method gives main. For example, a head pitch of -45 gives about -0.785
     * radians. piranha.geo.json must define main; otherwise the null bone makes setRotX throw.
     */
    @Override
    public void setCustomAnimations(PiranhaRedEntity entity, long uniqueID, AnimationState<PiranhaRedEntity> customPredicate) {
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        // Get the main bone
        CoreGeoBone core = getAnimationProcessor().getBone("main");

        // Get the extra data from GeckoLib
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);

        // Pitch the main bone with the head (degrees to radians)
        core.setRotX(extraData.headPitch() * 0.017453292F);
    }
}
