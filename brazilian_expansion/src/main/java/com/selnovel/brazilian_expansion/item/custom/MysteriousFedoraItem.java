package com.selnovel.brazilian_expansion.item.custom;

import com.selnovel.brazilian_expansion.item.client.MysteriousFedoraRender;

import net.minecraft.world.item.ArmorMaterial;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * GeckoLib helmet. Its effects (Water Breathing and Boto's Charm while worn) are applied by
 * events.ArmorEffectEvents, which checks the head slot for this class.
 */
public class MysteriousFedoraItem extends GeoHelmetItem {
    public MysteriousFedoraItem(ArmorMaterial pMaterial, Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    @Override
    protected GeoArmorRenderer<?> createRenderer() {
        return new MysteriousFedoraRender();
    }
}
