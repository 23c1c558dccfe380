/*
 * Renders MacuahuitlItem through GeckoLib's item renderer, built around a new MacuahuitlModel.
 */
package com.selnovel.brazilian_expansion.item.client;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class MacuahuitlRender extends GeoItemRenderer<MacuahuitlItem> {

    public MacuahuitlRender() {
        super(new MacuahuitlModel());
    }
}
