/*
 * Supplies GeckoLib with fixed resource paths for JaguarEntity. On each animation pass, while
 * m_20072_ is true, it tilts the root bone to follow the head pitch that GeckoLib attaches to the
 * AnimationState as entity model data.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.JaguarEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class JaguarModel<T extends Entity> extends GeoModel<JaguarEntity> {

    @Override
    public ResourceLocation getModelResource(JaguarEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/animal/jaguar.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(JaguarEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/jaguar/jaguar_orange.png");
    }

    @Override
    public ResourceLocation getAnimationResource(JaguarEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/animal/jaguar.animation.json");
    }

    @Override
    public void setCustomAnimations(JaguarEntity animatable, long instanceId, AnimationState<JaguarEntity> animationState) {
        CoreGeoBone core = this.getAnimationProcessor().getBone("root");

        EntityModelData extraData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);


        // When m_20072_ is false, this method leaves the root rotation as it already stands and
        // resets nothing.
        if (animatable.m_20072_()) {
            // Head pitch arrives in degrees and is converted to radians: a pitch of 30 becomes 30
            // × π/180 ≈ 0.524.
            core.setRotX(extraData.headPitch() * ((float) Math.PI / 180F));

            // Y and Z are zeroed so the root carries only the pitch tilt.
            core.setRotY(0.0F);
            core.setRotZ(0.0F);
        }
    }
}
