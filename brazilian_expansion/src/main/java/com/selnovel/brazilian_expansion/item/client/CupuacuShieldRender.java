/*
 * GeckoLib item renderer for CupuacuShieldItem. Each instance builds its own CupuacuShieldModel to
 * find geometry, texture and animation.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.CupuacuShieldItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class CupuacuShieldRender extends GeoItemRenderer<CupuacuShieldItem> {

    public CupuacuShieldRender() {
        super(new CupuacuShieldModel());
    }
}
