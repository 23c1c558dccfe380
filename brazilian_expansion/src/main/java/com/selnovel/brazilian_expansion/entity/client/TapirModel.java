/*
 * Supplies GeckoLib with fixed geometry, texture and animation locations for the tapir. Each
 * location is built anew per call, whatever entity is passed in. The class also overrides the
 * custom-animation hook that GeckoLib calls when it applies animations, and it runs the base class
 * processing first.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.TapirEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class TapirModel<T extends Entity> extends GeoModel<TapirEntity> {

    @Override
    public ResourceLocation getModelResource(TapirEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/animal/tapir.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TapirEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/animal/tapir/tapir_brown.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TapirEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/animal/tapir.animation.json");
    }

    @Override
    public void setCustomAnimations(TapirEntity entity, long uniqueID, AnimationState<TapirEntity> customPredicate) {
        // Calling super first keeps GeckoLib's default handling in place before any further work
        // in this override.
        super.setCustomAnimations(entity, uniqueID, customPredicate);
        this.getAnimationProcessor().getBone("root");
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);
    }
}
