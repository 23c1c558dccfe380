package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.CapivaraEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

/**
 * T is unused; the model is always bound to CapivaraEntity. The texture here is the red default
 * that CapivaraRender uses for variant 0; the renderer picks the variant texture. While swimming
 * (m_20072_) the root bone follows head pitch, as the ariranha's does.
 */
public class CapivaraModel<T extends Entity> extends GeoModel<CapivaraEntity> {
    @Override
    public ResourceLocation getModelResource(CapivaraEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/animal/capivara.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CapivaraEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/animal/capivara/capivara_red.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CapivaraEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/animal/capivara.animation.json");
    }

    @Override
    public void setCustomAnimations(CapivaraEntity entity, long uniqueID, AnimationState<CapivaraEntity> customPredicate) {
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        CoreGeoBone core = getAnimationProcessor().getBone("root");
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);

        // Head pitch is in degrees and converted to radians. Skipped when the geo file has no
        // bone named "root".
        if (core != null && extraData != null && entity.m_20072_()) {
            core.setRotX(extraData.headPitch() * ((float) Math.PI / 180F));
            core.setRotY(0);
            core.setRotZ(0);
        }
    }
}
