package com.selnovel.brazilian_expansion.item.custom;

import com.selnovel.brazilian_expansion.item.client.CocarRender;

import net.minecraft.world.item.ArmorMaterial;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * GeckoLib feather headdress with no effect of its own; CocarModel names its geo, texture and
 * animation.
 */
public class CocarItem extends GeoHelmetItem {
    public CocarItem(ArmorMaterial pMaterial, Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    @Override
    protected GeoArmorRenderer<?> createRenderer() {
        return new CocarRender();
    }
}
