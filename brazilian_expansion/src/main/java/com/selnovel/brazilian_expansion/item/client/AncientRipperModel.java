/*
 * Points GeckoLib at the geometry, texture and animation files for AncientRipperItem, returning
 * the same paths for every instance.
 */
package com.selnovel.brazilian_expansion.item.client;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AncientRipperModel extends GeoModel<AncientRipperItem> {
    @Override
    public ResourceLocation getModelResource(AncientRipperItem animatable) {
        return new ResourceLocation("brazilian_expansion","geo/weapons/ancient_ripper.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AncientRipperItem animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/item/weapons/ancient_ripper.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AncientRipperItem animatable) {
        // This animation file is shared with CGModel, and it must define an animation named
        // attack, which is the name ACTIVATE_ANIM plays.
        return new ResourceLocation("brazilian_expansion", "animations/weapons/arraia_krathua.animation.json");
    }

}
