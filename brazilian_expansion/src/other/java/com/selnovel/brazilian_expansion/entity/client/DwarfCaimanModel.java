/*
 * Points GeckoLib at the dwarf caiman geometry, texture and animation files, and after each
 * animation pass may tilt the main bone. The tilt reads the head pitch from the animation state's
 * entity model data and writes it, in radians, to the bone's X rotation.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.DwarfCaimanEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class DwarfCaimanModel<T extends Entity> extends GeoModel<DwarfCaimanEntity> {

    @Override
    public ResourceLocation getModelResource(DwarfCaimanEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/reptile/dwarf_caiman.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DwarfCaimanEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/dwarf_caiman/dwarf_caiman_brown.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DwarfCaimanEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/reptile/dwarf_caiman.animation.json");
    }

    @Override
    public void setCustomAnimations(DwarfCaimanEntity entity, long instanceId, AnimationState<DwarfCaimanEntity> customPredicate) {
        super.setCustomAnimations(entity, instanceId, customPredicate);

        // The geometry must contain a bone named main whenever m_20072_ is true, because setRotX
        // is called on the result without a null check.
        CoreGeoBone core = this.getAnimationProcessor().getBone("main");
        // headPitch is in degrees and is multiplied by π/180, so a pitch of 30 sets an X rotation
        // of about 0.524 radians; when m_20072_ is false the bone's X rotation is left as it is.
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);

        // Tilt the body with the head pitch while in water
        if (entity.m_20072_())
            core.setRotX(extraData.headPitch() * ((float) Math.PI / 180f));

    }

}
