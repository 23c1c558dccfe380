/*
 * GeckoLib model for CupuacuShieldItem that maps every shield to the same three
 * brazilian_expansion assets: geometry under geo/shield, texture under textures/item/shield and
 * animation under animations/shield. The shield argument is unused, so per-stack variants would
 * need different paths returned here.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.item.custom.CupuacuShieldItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CupuacuShieldModel extends GeoModel<CupuacuShieldItem> {
    @Override
    public ResourceLocation getModelResource(CupuacuShieldItem shield) {
        return new ResourceLocation("brazilian_expansion", "geo/shield/cupuacu_shield.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CupuacuShieldItem shield) {
        return new ResourceLocation("brazilian_expansion", "textures/item/shield/cupuacu_shield.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CupuacuShieldItem shield) {
        return new ResourceLocation("brazilian_expansion", "animations/shield/cupuacu_shield.animation.json");
    }
}
