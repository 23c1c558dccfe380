/*
 * GeckoLib model for COFItem that returns fixed resource locations in the brazilian_expansion
 * namespace for geometry, texture and animation. The item argument is ignored, so every COFItem
 * shares the same assets.
 */
package com.selnovel.brazilian_expansion.item.client;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class COFModel extends GeoModel<COFItem> {
    public COFModel() {
    }

    public ResourceLocation getModelResource(COFItem swordItem) {
        return new ResourceLocation("brazilian_expansion", "geo/weapons/axe_mapinguari.geo.json");
    }

    public ResourceLocation getTextureResource(COFItem swordItem) {
        return new ResourceLocation("brazilian_expansion", "textures/item/weapons/cry_of_the_forest.png");
    }

    public ResourceLocation getAnimationResource(COFItem swordItem) {
        return new ResourceLocation("brazilian_expansion", "animations/weapons/arraia_krathua.animation.json");
    }
}
