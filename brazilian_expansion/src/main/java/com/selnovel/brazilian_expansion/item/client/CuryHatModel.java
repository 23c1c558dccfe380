/*
 * Gives every CuryHatItem one fixed set of GeckoLib resources. The item parameter is ignored, so
 * there is no per-stack variation.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.CuryHatItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CuryHatModel extends GeoModel<CuryHatItem> {

    @Override
    public ResourceLocation getModelResource(CuryHatItem curyhatItem) {
        // IguanaCuryHatModel reads this same geometry and animation file, so reshaping it changes
        // both hats.
        return new ResourceLocation("brazilian_expansion", "geo/armor/cury_hat.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CuryHatItem curyhatItem) {
        return new ResourceLocation("brazilian_expansion", "textures/models/hats/cury_hat.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CuryHatItem curyhatItem) {
        return new ResourceLocation("brazilian_expansion", "animations/armor/cury_hat.animation.json");
    }
}
