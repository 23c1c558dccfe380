/*
 * Item renderer that draws KrathuaItem from the resources KrathuaModel supplies.
 */
package com.selnovel.brazilian_expansion.item.client;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class KrathuaRender extends GeoItemRenderer<KrathuaItem> {

    public KrathuaRender() {
        super(new KrathuaModel());
    }

}
