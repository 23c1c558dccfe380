/*
 * Item renderer that draws WhipIguana using the geometry, texture and animations from
 * WhipIguanaModel.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.WhipIguana;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class WhipIguanaRender extends GeoItemRenderer<WhipIguana> {

    public WhipIguanaRender() {
        super(new WhipIguanaModel());
    }

}
