/*
 * GeckoLib armor renderer that draws IguanaCuryHatItem from IguanaCuryHatModel, which shares the
 * cury hat geometry but uses its own texture.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.IguanaCuryHatItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class IguanaCuryHatRender extends GeoArmorRenderer<IguanaCuryHatItem> {

    public IguanaCuryHatRender() {
        super(new IguanaCuryHatModel());
        this.model.getBone("armorHead").orElse(null);
    }

}
