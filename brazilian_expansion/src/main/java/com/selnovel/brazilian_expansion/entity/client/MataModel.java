/*
 * Points GeckoLib at the Matamata geometry, texture and animation files. After the normal
 * animation step, each frame it also turns the bone named "main" about X by the entity's head
 * pitch. That makes the whole model lean with where the entity looks. The file-path methods ignore
 * their argument and return fixed locations.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.MatamataEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class MataModel<T extends Entity> extends GeoModel<MatamataEntity> {

    @Override
    public ResourceLocation getModelResource(MatamataEntity matamataEntity) {
        return new ResourceLocation("brazilian_expansion", "geo/reptile/matamata.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MatamataEntity object) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/matamata/matamata_black.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MatamataEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/reptile/matamata.animation.json");
    }

    @Override
    public void setCustomAnimations(MatamataEntity entity, long uniqueID, AnimationState<MatamataEntity> customPredicate) {
        // The base hook runs first, so the X rotation written below is what the bone holds when
        // this method returns.
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        // Tilt the whole body with the head pitch (degrees to radians)
        CoreGeoBone core = this.getAnimationProcessor().getBone("main");
        // There is no null check: this relies on the geometry file having a bone named "main" and
        // on the animation state carrying ENTITY_MODEL_DATA.
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);
        // Example: a head pitch of 30 becomes 30 × 0.017453292 ≈ 0.5236 radians; a pitch of 0
        // leaves the bone unrotated about X.
        core.setRotX(extraData.headPitch() * 0.017453292F);
    }

}
