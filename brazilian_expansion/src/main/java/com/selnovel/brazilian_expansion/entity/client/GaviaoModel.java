package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.GaviaoEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.model.GeoModel;

/**
 * T is unused; the model is always bound to GaviaoEntity. The texture here is the orange default;
 * GaviaoRender picks the variant or name skin.
 */
public class GaviaoModel<T extends Entity> extends GeoModel<GaviaoEntity> {
    @Override
    public ResourceLocation getModelResource(GaviaoEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/bird/gaviao.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GaviaoEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/bird/gaviao/gaviao_de_penacho_orange.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GaviaoEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/bird/gaviao.animation.json");
    }
}
