/*
 * Tells GeckoLib where the GarcaRealEntity geometry, texture and animation files are, returning
 * the same fixed brazilian_expansion paths for every entity.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.GarcaRealEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.model.GeoModel;

public class GarcaRealModel<T extends Entity> extends GeoModel<GarcaRealEntity> {
    /**
     * Each getter builds a new ResourceLocation per call and ignores its animatable argument, so
     * no per-entity choice is made here.
     */
    @Override
    public ResourceLocation getModelResource(GarcaRealEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/bird/garca_real.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GarcaRealEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/garca_real/garca_real.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GarcaRealEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/bird/garca_real.animation.json");
    }
}
