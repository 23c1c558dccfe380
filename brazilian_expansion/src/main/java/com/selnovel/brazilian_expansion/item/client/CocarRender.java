/*
 * GeckoLib armor renderer that draws CocarItem from the geometry, texture and animations that
 * CocarModel points to.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.CocarItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class CocarRender extends GeoArmorRenderer<CocarItem> {

    public CocarRender() {
        super(new CocarModel());
        this.model.getBone("armorHead").orElse(null);
    }

}
