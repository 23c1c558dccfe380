/*
 * Item renderer that draws PayaraDaggerItem using PayaraDaggerModel's resources.
 */
package com.selnovel.brazilian_expansion.item.client;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class PayaraDaggerRender extends GeoItemRenderer<PayaraDaggerItem> {

    public PayaraDaggerRender() {
        super(new PayaraDaggerModel());
    }

}
