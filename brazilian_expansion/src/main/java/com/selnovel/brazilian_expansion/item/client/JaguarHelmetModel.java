/*
 * GeckoLib model for JaguarHelmetItem that returns constant brazilian_expansion resource
 * locations: geometry from geo/armor, animation from animations/armor and texture from
 * textures/models/hats. The helmet argument is ignored, so all helmets share these assets.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.JaguarHelmetItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JaguarHelmetModel extends GeoModel<JaguarHelmetItem> {

    public JaguarHelmetModel() {
    }

    public ResourceLocation getModelResource(JaguarHelmetItem helmet) {
        return new ResourceLocation("brazilian_expansion", "geo/armor/jaguar_helmet.geo.json");
    }

    public ResourceLocation getTextureResource(JaguarHelmetItem helmet) {
        return new ResourceLocation("brazilian_expansion", "textures/models/hats/jaguar_helmet.png");
    }

    public ResourceLocation getAnimationResource(JaguarHelmetItem helmet) { return new ResourceLocation("brazilian_expansion", "animations/armor/jaguar_helmet.animation.json"); }
}
