/*
 * GeckoLib item renderer for COFItem, drawing through its own new COFModel.
 */
package com.selnovel.brazilian_expansion.item.client;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class COFRender extends GeoItemRenderer<COFItem> {

    public COFRender() {
        super(new COFModel());
    }
}
