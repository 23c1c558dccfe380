/*
 * Points GeckoLib at the mapinguari's geometry, texture and animation files in the
 * brazilian_expansion namespace. None of the three methods reads the entity, so every instance
 * gets the same paths.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.MapinguariEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.model.GeoModel;

public class MapinguariModel<T extends Entity> extends GeoModel<MapinguariEntity> {

    @Override
    public ResourceLocation getModelResource(MapinguariEntity animatable) {
        // A new ResourceLocation is built on each call instead of being held in a field.
        return new ResourceLocation("brazilian_expansion", "geo/boss/mapinguari.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MapinguariEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/boss/mapinguari/mapinguari.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MapinguariEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/boss/mapinguari.animation.json");
    }
}
