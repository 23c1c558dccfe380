/*
 * Gives IguanaCuryHatItem the cury hat geometry and animation with its own texture, so the two
 * hats differ only in skin.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.IguanaCuryHatItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IguanaCuryHatModel extends GeoModel<IguanaCuryHatItem> {

    @Override
    public ResourceLocation getModelResource(IguanaCuryHatItem curyhatItem) {
        return new ResourceLocation("brazilian_expansion", "geo/armor/cury_hat.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(IguanaCuryHatItem curyhatItem) {
        // This is the only resource that differs from CuryHatModel, so the texture must fit the UV
        // layout of cury_hat.geo.json.
        return new ResourceLocation("brazilian_expansion", "textures/models/hats/cury_hat_iguana.png");
    }

    @Override
    public ResourceLocation getAnimationResource(IguanaCuryHatItem curyhatItem) {
        return new ResourceLocation("brazilian_expansion", "animations/armor/cury_hat.animation.json");
    }
}
