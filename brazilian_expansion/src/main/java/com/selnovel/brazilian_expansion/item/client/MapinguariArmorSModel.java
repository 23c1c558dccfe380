/*
 * Supplies GeckoLib resources for MapinguariArmorSItem, using the same geometry and animation
 * files as MapinguariArmorModel but the corruption texture. All paths are fixed in the
 * brazilian_expansion namespace and do not depend on the item argument.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.MapinguariArmorSItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MapinguariArmorSModel extends GeoModel<MapinguariArmorSItem> {
    @Override
    public ResourceLocation getModelResource(MapinguariArmorSItem animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/armor/mapinguari_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MapinguariArmorSItem animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/models/armor/mapinguari_armor_corruption.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MapinguariArmorSItem animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/armor/mapinguari_armor.animation.json");
    }
}
