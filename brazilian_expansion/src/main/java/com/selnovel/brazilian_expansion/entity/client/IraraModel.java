/*
 * Points GeckoLib at the geometry, texture and animation files for IraraEntity. Each method
 * ignores its argument and builds a new ResourceLocation on every call. As a result, every Irara
 * instance gets the same three files from this model.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.IraraEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.model.GeoModel;

public class IraraModel<T extends Entity> extends GeoModel<IraraEntity> {
    @Override
    public ResourceLocation getModelResource(IraraEntity iraraEntity) {
        return new ResourceLocation("brazilian_expansion", "geo/animal/irara.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(IraraEntity object) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/irara/irara_light.png");
    }

    @Override
    public ResourceLocation getAnimationResource(IraraEntity animatable) { return new ResourceLocation("brazilian_expansion", "animations/animal/irara.animation.json"); }

}
