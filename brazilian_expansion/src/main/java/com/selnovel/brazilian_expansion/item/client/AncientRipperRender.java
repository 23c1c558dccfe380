/*
 * Renders AncientRipperItem through GeckoLib, using a new AncientRipperModel for each renderer
 * instance.
 */
package com.selnovel.brazilian_expansion.item.client;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class AncientRipperRender extends GeoItemRenderer<AncientRipperItem> {
    public  AncientRipperRender() {

        super(new AncientRipperModel());
    }
}
