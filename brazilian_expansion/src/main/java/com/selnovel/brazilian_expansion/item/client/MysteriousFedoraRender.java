/*
 * GeckoLib armor renderer that draws MysteriousFedoraItem from the geometry, texture and
 * animations given by MysteriousFedoraModel.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.MysteriousFedoraItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class MysteriousFedoraRender extends GeoArmorRenderer<MysteriousFedoraItem> {

    public MysteriousFedoraRender() {
        super(new MysteriousFedoraModel());
        this.model.getBone("armorHead").orElse(null);
    }

}
