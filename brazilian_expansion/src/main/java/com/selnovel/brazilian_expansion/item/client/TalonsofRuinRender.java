/*
 * GeckoLib item renderer for TalonsofRuinItem, built around a new TalonsofRuinModel.
 */
package com.selnovel.brazilian_expansion.item.client;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class TalonsofRuinRender extends GeoItemRenderer<TalonsofRuinItem> {
    public TalonsofRuinRender() {
        super(new TalonsofRuinModel());
    }
}
