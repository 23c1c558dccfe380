/*
 * Supplies GeckoLib with fixed geometry, texture and animation paths for JararacaEntity, with no
 * per-entity choice and no custom animation step.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.JararacaEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.model.GeoModel;

public class JararacaModel<T extends Entity> extends GeoModel<JararacaEntity> {

    @Override
    public ResourceLocation getModelResource(JararacaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/reptile/jararaca.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(JararacaEntity animatable) {
        // The same brown texture is returned for every entity; the variant is not read here.
        return new ResourceLocation("brazilian_expansion", "textures/entity/jararaca/b_atrox_brown.png");
    }

    @Override
    public ResourceLocation getAnimationResource(JararacaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/reptile/jararaca.animation.json");
    }
}
