/*
 * Returns fixed GeckoLib geometry, texture and animation locations for TeguEntity from the reptile
 * folders. It has no setCustomAnimations override, so unlike the fish models it adds no pitch tilt
 * of its own.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.TeguEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.model.GeoModel;

public class TeguModel<T extends Entity> extends GeoModel<TeguEntity> {

    @Override
    public ResourceLocation getModelResource(TeguEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/reptile/tegu.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TeguEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/tegu/tegu_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TeguEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/reptile/tegu.animation.json");
    }
}
