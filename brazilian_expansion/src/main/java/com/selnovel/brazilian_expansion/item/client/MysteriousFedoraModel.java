/*
 * Supplies GeckoLib with fixed resource locations for MysteriousFedoraItem. The item parameter is
 * never read, so every fedora shares one model, texture and animation set.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.MysteriousFedoraItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MysteriousFedoraModel extends GeoModel<MysteriousFedoraItem> {

    @Override
    public ResourceLocation getModelResource(MysteriousFedoraItem MysteriousFedoraItem) {
        return new ResourceLocation("brazilian_expansion", "geo/armor/mysterious_fedora.json");
    }

    @Override
    public ResourceLocation getTextureResource(MysteriousFedoraItem MysteriousFedoraItem) {
        // Kept under textures/models/hats alongside the other hat textures in this package.
        return new ResourceLocation("brazilian_expansion", "textures/models/hats/mysterious_fedora.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MysteriousFedoraItem MysteriousFedoraItem) {
        return new ResourceLocation("brazilian_expansion", "animations/armor/mysterious_fedora.animation.json");
    }
}
