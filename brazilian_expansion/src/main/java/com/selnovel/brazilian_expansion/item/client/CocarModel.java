/*
 * Supplies GeckoLib with fixed geometry, texture and animation locations for every CocarItem in
 * the brazilian_expansion namespace. The item argument is never read, so all cocar instances look
 * and animate the same.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.CocarItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CocarModel extends GeoModel<CocarItem> {

    @Override
    public ResourceLocation getModelResource(CocarItem cocarItem) {
        // Resolved under the mod's assets folder, so renaming the geometry file means changing
        // this string too.
        return new ResourceLocation("brazilian_expansion", "geo/armor/cocar_penachos.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CocarItem cocarItem) {
        return new ResourceLocation("brazilian_expansion", "textures/models/hats/cocar_penachos.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CocarItem cocarItem) {
        return new ResourceLocation("brazilian_expansion", "animations/armor/cocar_penachos.animation.json");
    }
}
