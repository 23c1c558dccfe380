/*
 * Gives every PayaraDaggerItem the dagger's own geometry and texture while borrowing the Krathua
 * animation file.
 */
package com.selnovel.brazilian_expansion.item.client;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PayaraDaggerModel extends GeoModel<PayaraDaggerItem> {

    @Override
    public ResourceLocation getModelResource(PayaraDaggerItem animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/weapons/payara_dagger.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PayaraDaggerItem animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/item/weapons/payara_dagger.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PayaraDaggerItem animatable) {
        // The animation comes from the Krathua file, so the "attack" animation that
        // PayaraDaggerItem triggers must exist there.
        return new ResourceLocation("brazilian_expansion", "animations/weapons/arraia_krathua.animation.json");
    }
}
