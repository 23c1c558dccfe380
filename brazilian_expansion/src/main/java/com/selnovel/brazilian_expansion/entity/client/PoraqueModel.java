/*
 * Returns fixed model, texture and animation locations for PoraqueEntity to GeckoLib, and after
 * the superclass custom animation step it rotates one bone about X to match the entity's head
 * pitch. Unlike the other fish models in this package, the bone it rotates is named main, not
 * root, so the geometry file must contain a bone with that name.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.PoraqueEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class PoraqueModel<T extends Entity> extends GeoModel<PoraqueEntity> {

    @Override
    public ResourceLocation getModelResource(PoraqueEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/fish/poraque.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PoraqueEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/poraque/poraque_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PoraqueEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/fish/poraque.animation.json");
    }

    @Override
    public void setCustomAnimations(PoraqueEntity entity, long uniqueID, AnimationState<PoraqueEntity> customPredicate) {
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        // The bone is looked up by the name main on every call, so renaming that bone in the
        // geometry file would change which part receives the pitch.
        CoreGeoBone core = this.getAnimationProcessor().getBone("main");
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);

        // Pitch the whole body with the head pitch (degrees to radians)
        core.setRotX(extraData.headPitch() * 0.017453292F);
    }
}
