/*
 * Draws CGItem through GeckoLib with its own CGModel instance.
 */
package com.selnovel.brazilian_expansion.item.client;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class CGRender extends GeoItemRenderer<CGItem> {
    public CGRender() {

        super(new CGModel());
    }
}
