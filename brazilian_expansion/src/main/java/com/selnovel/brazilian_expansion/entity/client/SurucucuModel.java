/*
 * Supplies GeckoLib with fixed resource locations for the surucucu: geometry and animation from
 * the reptile folders and a single brown texture. Each getter builds a new ResourceLocation per
 * call and ignores the entity, so every surucucu drawn through this model shares the same assets.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.SurucucuEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.model.GeoModel;

public class SurucucuModel<T extends Entity> extends GeoModel<SurucucuEntity> {

    @Override
    public ResourceLocation getModelResource(SurucucuEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/reptile/surucucu.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SurucucuEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/surucucu/surucucu_brown.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SurucucuEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/reptile/surucucu.animation.json");
    }
}
