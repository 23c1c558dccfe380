/*
 * GeckoLib armor renderer that draws CuryHatItem using the geometry, texture and animations named
 * by CuryHatModel.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.CuryHatItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class CuryHatRender extends GeoArmorRenderer<CuryHatItem> {

    public CuryHatRender() {
        super(new CuryHatModel());
        this.model.getBone("armorHead").orElse(null);
    }

}
