/*
 * Points GeckoLib at the geometry, texture and animation files for MacuahuitlItem under the
 * brazilian_expansion namespace. Each getter builds a new ResourceLocation per call and ignores
 * the item argument, and MacuahuitlRender constructs it.
 */
package com.selnovel.brazilian_expansion.item.client;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MacuahuitlModel extends GeoModel<MacuahuitlItem> {
    @Override
    public ResourceLocation getModelResource(MacuahuitlItem animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/weapons/wild_macuahuitl.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MacuahuitlItem animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/item/weapons/wild_macuahuitl.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MacuahuitlItem animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/weapons/arraia_krathua.animation.json");
    }
}
