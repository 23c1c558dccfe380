package com.selnovel.brazilian_expansion.item.custom;

import com.selnovel.brazilian_expansion.item.client.CuryHatRender;

import net.minecraft.world.item.ArmorMaterial;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * GeckoLib hat with no effect of its own; CuryHatModel names its geo, texture and animation.
 */
public class CuryHatItem extends GeoHelmetItem {
    public CuryHatItem(ArmorMaterial pMaterial, Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    @Override
    protected GeoArmorRenderer<?> createRenderer() {
        return new CuryHatRender();
    }
}
