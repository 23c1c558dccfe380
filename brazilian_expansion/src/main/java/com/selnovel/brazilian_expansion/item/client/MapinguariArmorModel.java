/*
 * Supplies GeckoLib with fixed geometry, texture and animation paths for MapinguariArmorItem in
 * the brazilian_expansion namespace, ignoring the item passed in. MapinguariArmorRender builds on
 * it, and MapinguariArmorSModel shares its geometry and animation files, differing only in
 * texture.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.MapinguariArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MapinguariArmorModel extends GeoModel<MapinguariArmorItem> {
    @Override
    public ResourceLocation getModelResource(MapinguariArmorItem animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/armor/mapinguari_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MapinguariArmorItem animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/models/armor/mapinguari_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MapinguariArmorItem animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/armor/mapinguari_armor.animation.json");
    }
}
