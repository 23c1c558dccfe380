/*
 * Gives GeckoLib fixed geometry, texture and animation paths for TambaquiEntity, and on each
 * setCustomAnimations call it turns the root bone about X to follow the entity's head pitch. The
 * resource getters ignore the entity passed in. The pitch is applied after the superclass method
 * returns, and it is read from the animation state's entity model data.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.TambaquiEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class TambaquiModel<T extends Entity> extends GeoModel<TambaquiEntity> {

    @Override
    public ResourceLocation getModelResource(TambaquiEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/fish/tambaqui.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TambaquiEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/tambaqui/tambaqui_limon.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TambaquiEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/fish/tambaqui.animation.json");
    }

    @Override
    public void setCustomAnimations(TambaquiEntity entity, long uniqueID, AnimationState<TambaquiEntity> customPredicate) {
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        CoreGeoBone core = this.getAnimationProcessor().getBone("root");
        // Pitch is stored in degrees, and multiplying by 0.017453292 gives radians. For example, a
        // pitch of 10 becomes about 0.1745, which is then set as the root bone's X rotation.
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);

        // Pitch the whole body with the head pitch (degrees to radians)
        core.setRotX(extraData.headPitch() * 0.017453292F);
    }
}
