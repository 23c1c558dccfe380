/*
 * Supplies GeckoLib with fixed resource locations for the queixada: one geometry file, one brown
 * texture and one animation file, all in the brazilian_expansion namespace. Each getter builds a
 * new ResourceLocation on every call and ignores the entity passed in, so every queixada shares
 * these assets.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.QueixadaEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.model.GeoModel;

public class QueixadaModel<T extends Entity> extends GeoModel<QueixadaEntity> {

    @Override
    public ResourceLocation getModelResource(QueixadaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/animal/queixada.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(QueixadaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/animal/queixada/queixada_brown.png");
    }

    @Override
    public ResourceLocation getAnimationResource(QueixadaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/animal/queixada.animation.json");
    }
}
