package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.QuatiEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.model.GeoModel;

/**
 * T is unused; the model is always bound to QuatiEntity. The texture here is the light default
 * that QuatiRender uses for variant 0; the renderer picks the variant texture.
 */
public class QuatiModel<T extends Entity> extends GeoModel<QuatiEntity> {
    @Override
    public ResourceLocation getModelResource(QuatiEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/animal/quati.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(QuatiEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/animal/quati/light.png");
    }

    @Override
    public ResourceLocation getAnimationResource(QuatiEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/animal/quati.animation.json");
    }
}
