package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.IguanaEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.model.GeoModel;

/**
 * T is unused; the model is always bound to IguanaEntity. The texture here is the green default;
 * IguanaRender picks the variant texture.
 */
public class IguanaModel<T extends Entity> extends GeoModel<IguanaEntity> {
    @Override
    public ResourceLocation getModelResource(IguanaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/reptile/iguana.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(IguanaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/iguana_green.png");
    }

    @Override
    public ResourceLocation getAnimationResource(IguanaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/reptile/iguana.animation.json");
    }
}
