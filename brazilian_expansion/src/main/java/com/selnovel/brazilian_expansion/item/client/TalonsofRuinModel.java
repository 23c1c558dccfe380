/*
 * Points GeckoLib at the geometry, texture and animation files that draw TalonsofRuinItem. Each
 * method ignores its argument and returns a fixed location in the brazilian_expansion namespace,
 * and the geometry and animation files carry names different from the item's.
 */
package com.selnovel.brazilian_expansion.item.client;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TalonsofRuinModel extends GeoModel<TalonsofRuinItem> {
    @Override
    public ResourceLocation getModelResource(TalonsofRuinItem animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/weapons/ancient_ripper.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TalonsofRuinItem animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/item/weapons/talons_of_ruin.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TalonsofRuinItem animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/weapons/arraia_krathua.animation.json");
    }
}
