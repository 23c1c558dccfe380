/*
 * Points GeckoLib at the tucunare's geometry, texture and animation files in the
 * brazilian_expansion namespace. After each animation pass it tilts the whole model by the
 * entity's head pitch, so the body follows where the fish looks up or down.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.TucunareEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class TucunareModel<T extends Entity> extends GeoModel<TucunareEntity> {

    @Override
    public ResourceLocation getModelResource(TucunareEntity object) {
        return new ResourceLocation("brazilian_expansion", "geo/fish/tucunare.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TucunareEntity object) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/tucunare/tucunare.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TucunareEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/fish/tucunare.animation.json");
    }

    @Override
    public void setCustomAnimations(TucunareEntity animatable, long instanceId, AnimationState<TucunareEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        CoreGeoBone core = this.getAnimationProcessor().getBone("root");

        EntityModelData extraData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
        // Head pitch arrives in degrees and setRotX takes radians, so 30 degrees becomes about
        // 0.524. The value replaces the root bone's X rotation rather than adding to it. The geo
        // file must define a bone named root, because the lookup result is used without a check.
        core.setRotX(extraData.headPitch() * ((float) Math.PI / 180F));
    }

}
