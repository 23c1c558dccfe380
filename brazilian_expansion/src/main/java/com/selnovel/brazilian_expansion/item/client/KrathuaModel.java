/*
 * Points GeckoLib at the Krathua weapon geometry, texture and animation files. The same three
 * locations are returned for every KrathuaItem.
 */
package com.selnovel.brazilian_expansion.item.client;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KrathuaModel extends GeoModel<KrathuaItem> {

    @Override
    public ResourceLocation getModelResource(KrathuaItem animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/weapons/arraia_krathua.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(KrathuaItem animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/item/weapons/arraia_krathua.png");
    }

    @Override
    public ResourceLocation getAnimationResource(KrathuaItem animatable) {
        // PayaraDaggerModel also reads this file, so renaming or removing its "attack" animation
        // affects the dagger as well.
        return new ResourceLocation("brazilian_expansion", "animations/weapons/arraia_krathua.animation.json");
    }
}
