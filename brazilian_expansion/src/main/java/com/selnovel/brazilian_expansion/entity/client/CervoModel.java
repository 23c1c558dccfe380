/*
 * Supplies GeckoLib with the geometry, texture and animation files for CervoEntity, each as a
 * fixed brazilian_expansion resource location that does not depend on which entity is passed.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.CervoEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.model.GeoModel;

public class CervoModel<T extends Entity> extends GeoModel<CervoEntity> {
    /**
     * Each getter builds a new ResourceLocation on every call and ignores its animatable argument,
     * so every deer gets the same geometry and animation files from this model.
     */
    @Override
    public ResourceLocation getModelResource(CervoEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/animal/brocket_deer.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CervoEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/brocket_deer/brocket_deer_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CervoEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/animal/brocket_deer.animation.json");
    }
}
