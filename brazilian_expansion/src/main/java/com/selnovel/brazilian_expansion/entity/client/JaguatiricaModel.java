package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.OcelotEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.model.GeoModel;

/**
 * T is unused; the model is always bound to OcelotEntity (the jaguatirica). The texture here is
 * the orange default; JaguatiricaRender picks the variant texture.
 */
public class JaguatiricaModel<T extends Entity> extends GeoModel<OcelotEntity> {
    @Override
    public ResourceLocation getModelResource(OcelotEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/animal/jaguatirica.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OcelotEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/jaguatirica_orange.png");
    }

    @Override
    public ResourceLocation getAnimationResource(OcelotEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/animal/jaguatirica.animation.json");
    }
}
