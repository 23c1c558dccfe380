/*
 * Returns constant GeckoLib resource paths for BotoEntity and tilts the main bone by the entity's
 * head pitch during each custom-animation pass. The resource getters never look at the entity
 * passed in, so variant textures must come from elsewhere.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.BotoEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class BotoModel<T extends Entity> extends GeoModel<BotoEntity> {
    @Override
    public ResourceLocation getModelResource(BotoEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/animal/boto.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BotoEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/boto/boto_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BotoEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/animal/boto.animation.json");
    }

    @Override
    public void setCustomAnimations(BotoEntity entity, long uniqueID, AnimationState<BotoEntity> customPredicate) {
        // The base step runs first, so the X rotation written below is the last one this method
        // gives the bone.
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        // The geo file must define a bone called main, since getBone's result is used directly.
        CoreGeoBone core = this.getAnimationProcessor().getBone("main");
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);
        // Pitch arrives in degrees and setRotX expects radians: 90 becomes 90 × π/180 ≈ 1.571.
        core.setRotX(extraData.headPitch() * ((float)java.lang.Math.PI / 180F));

    }
}
