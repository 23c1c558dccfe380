/*
 * Returns fixed GeckoLib geometry, texture and animation locations for WhipIguana. The animatable
 * argument is ignored, so every whip renders identically.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.WhipIguana;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WhipIguanaModel extends GeoModel<WhipIguana> {

    @Override
    public ResourceLocation getModelResource(WhipIguana animatable) {
        // Resolved under the mod's assets folder, so moving the geometry file requires editing
        // this path.
        return new ResourceLocation("brazilian_expansion", "geo/weapons/whip_iguana.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WhipIguana animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/item/weapons/whip_iguana.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WhipIguana animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/weapons/whip_iguana.animation.json");
    }
}
