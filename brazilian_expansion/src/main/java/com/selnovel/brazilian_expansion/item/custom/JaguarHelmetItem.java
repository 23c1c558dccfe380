package com.selnovel.brazilian_expansion.item.custom;

import com.selnovel.brazilian_expansion.item.client.JaguarHelmetRender;

import net.minecraft.world.item.ArmorMaterial;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * GeckoLib helmet. While it is worn, events.ArmorEffectEvents adds the attack speed and movement
 * speed modifiers and makes creepers flee the wearer; both look for this class in the head slot.
 */
public class JaguarHelmetItem extends GeoHelmetItem {
    public JaguarHelmetItem(ArmorMaterial pMaterial, Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    @Override
    protected GeoArmorRenderer<?> createRenderer() {
        return new JaguarHelmetRender();
    }
}
