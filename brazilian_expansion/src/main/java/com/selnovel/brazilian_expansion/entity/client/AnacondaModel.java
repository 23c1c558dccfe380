/*
 * GeckoLib model for AnacondaEntity. It uses fixed geometry and animation files and always gives
 * the green texture here, while AnacondaRender chooses its own texture by variant and name. After
 * the base animation step, it lifts the "all" bone while the entity is strangling.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.AnacondaEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class AnacondaModel extends GeoModel<AnacondaEntity> {

    @Override
    public ResourceLocation getModelResource(AnacondaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/reptile/anaconda.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AnacondaEntity object) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/reptile/anaconda/anaconda_green.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AnacondaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/reptile/anaconda.animation.json");
    }

    @Override
    public void setCustomAnimations(AnacondaEntity animatable, long instanceId, AnimationState<AnacondaEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        animatable.m_6134_();

        // The 0.1 offset is added to the position the base step just set, so it has to run after
        // super.setCustomAnimations.
        if (animatable.isStrangling()) {
            // Raise the "all" bone slightly while strangling
            this.getBone("all").ifPresent(bone -> bone.setPosY(bone.getPosY() + 0.1f));
        }
    }
}
