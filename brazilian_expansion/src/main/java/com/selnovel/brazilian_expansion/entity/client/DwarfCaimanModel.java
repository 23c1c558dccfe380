/*
 * Supplies GeckoLib with fixed geometry, texture and animation paths for DwarfCaimanEntity,
 * returning the same locations whatever entity is passed in. setCustomAnimations runs GeoModel's
 * default handling first.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.DwarfCaimanEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class DwarfCaimanModel<T extends Entity> extends GeoModel<DwarfCaimanEntity> {

    @Override
    public ResourceLocation getModelResource(DwarfCaimanEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/reptile/dwarf_caiman.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DwarfCaimanEntity animatable) {
        // Always the brown texture; this model makes no per-variant texture choice, and the
        // animatable argument is not read.
        return new ResourceLocation("brazilian_expansion", "textures/entity/dwarf_caiman/dwarf_caiman_brown.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DwarfCaimanEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/reptile/dwarf_caiman.animation.json");
    }

    @Override
    public void setCustomAnimations(DwarfCaimanEntity entity, long uniqueID, AnimationState<DwarfCaimanEntity> customPredicate) {
        // GeoModel's default per-frame handling runs before anything else in this method.
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        this.getAnimationProcessor().getBone("main");

        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);
    }
}
