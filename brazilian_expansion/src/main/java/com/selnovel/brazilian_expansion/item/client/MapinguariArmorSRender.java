/*
 * Draws MapinguariArmorSItem as worn armor through GeckoLib, backed by a new
 * MapinguariArmorSModel.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.MapinguariArmorSItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class MapinguariArmorSRender extends GeoArmorRenderer<MapinguariArmorSItem> {
    public MapinguariArmorSRender() {
        super(new MapinguariArmorSModel());
    }
}
