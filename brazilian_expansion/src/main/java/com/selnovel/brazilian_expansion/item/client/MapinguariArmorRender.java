/*
 * Draws MapinguariArmorItem as worn armor through GeckoLib's armor renderer, backed by a new
 * MapinguariArmorModel.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.MapinguariArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class MapinguariArmorRender extends GeoArmorRenderer<MapinguariArmorItem> {
    public MapinguariArmorRender() {
        super(new MapinguariArmorModel());
    }
}
