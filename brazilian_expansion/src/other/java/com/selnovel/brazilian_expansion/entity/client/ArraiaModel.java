/*
 * Provides GeckoLib with fixed geometry, texture and animation files for ArraiaEntity. On each
 * custom-animation pass it sets the main bone's X rotation from the entity's head pitch. The
 * getters disregard their argument, so all instances resolve to the same three paths from this
 * model.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.ArraiaEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class ArraiaModel<T extends Entity> extends GeoModel<ArraiaEntity> {

    @Override
    public ResourceLocation getModelResource(ArraiaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/fish/arraiamotoro.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ArraiaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/capivara/arraiamotoro_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ArraiaEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/fish/arraiamotoro.animation.json");
    }

    @Override
    public void setCustomAnimations(ArraiaEntity entity, long uniqueID, AnimationState<ArraiaEntity> customPredicate) {
        // Base step first, so the rotation written below is the final value this method assigns to
        // main.
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        // Requires a bone named main in the geo file; the lookup result is used without a null
        // check.
        CoreGeoBone core = this.getAnimationProcessor().getBone("main");
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);
        // Converts the pitch from degrees to radians: 15 becomes 15 × π/180 ≈ 0.262.
        core.setRotX(extraData.headPitch() * ((float)java.lang.Math.PI / 180F));

    }
}
