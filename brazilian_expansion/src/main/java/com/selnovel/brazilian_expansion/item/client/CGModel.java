/*
 * Supplies GeckoLib with CGItem's resources: geometry from axe_mapinguari, the corrupt_guillotine
 * texture, and the animation file that AncientRipperModel also uses.
 */
package com.selnovel.brazilian_expansion.item.client;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CGModel extends GeoModel<CGItem> {
    @Override
    public ResourceLocation getModelResource(CGItem animatable) {
        return new ResourceLocation("brazilian_expansion","geo/weapons/axe_mapinguari.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CGItem animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/item/weapons/corrupt_guillotine.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CGItem animatable) {
        // This file must contain the attack animation that CGItem's ACTIVATE_ANIM plays.
        return new ResourceLocation("brazilian_expansion", "animations/weapons/arraia_krathua.animation.json");
    }

}
