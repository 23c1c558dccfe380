/*
 * Supplies GeckoLib with the stingray's geometry, texture and animation resources, building a
 * fresh ResourceLocation on each call. setCustomAnimations lets the superclass apply its keyframed
 * work first. While the entity's m_20072_ check holds, it then overrides the rotation of the main
 * bone.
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
        // This call has to run first so the keyframed values are already on the bones. The lines
        // below then replace the main bone's rotation rather than add to it.
        super.setCustomAnimations(entity, uniqueID, customPredicate);
        CoreGeoBone core = this.getAnimationProcessor().getBone("main");

        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);

        if (entity.m_20072_()) {
            // headPitch is converted from degrees to radians, so a pitch of 30 becomes 30 × π/180
            // ≈ 0.524. Y and Z are set to zero so the pitch tilt is the only rotation left on this
            // bone.
            core.setRotX(extraData.headPitch() * ((float) Math.PI / 180F));
            core.setRotY(0);
            core.setRotZ(0);
        }

    }
}
