/*
 * Armor renderer for JaguarHelmetItem built on GeckoLib's GeoArmorRenderer. The constructor
 * supplies a fresh JaguarHelmetModel that finds the helmet's assets.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.JaguarHelmetItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class JaguarHelmetRender extends GeoArmorRenderer<JaguarHelmetItem> {
    public JaguarHelmetRender() {
        super(new JaguarHelmetModel());

        final var headBone = "armorHead";

        var helmetBone = this.model.getBone(headBone).orElse(null);
    }
}
