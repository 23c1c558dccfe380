package com.selnovel.brazilian_expansion.item.custom;

import com.selnovel.brazilian_expansion.item.client.IguanaCuryHatRender;

import net.minecraft.world.item.ArmorMaterial;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * GeckoLib hat with no effect of its own; IguanaCuryHatModel names its geo, texture and animation.
 */
public class IguanaCuryHatItem extends GeoHelmetItem {
    public IguanaCuryHatItem(ArmorMaterial pMaterial, Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    @Override
    protected GeoArmorRenderer<?> createRenderer() {
        return new IguanaCuryHatRender();
    }
}
