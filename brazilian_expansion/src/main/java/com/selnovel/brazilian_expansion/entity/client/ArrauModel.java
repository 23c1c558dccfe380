/*
 * Supplies GeckoLib with fixed model, texture and animation paths for ArrauEntity. It also pitches
 * the main bone to follow the entity's head pitch on each custom-animation pass. The getters
 * ignore the entity passed in, so every arrau shares these three files.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.ArrauEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class ArrauModel<T extends Entity> extends GeoModel<ArrauEntity> {
    @Override
    public ResourceLocation getModelResource(ArrauEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "geo/reptile/arrau_turtle.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ArrauEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "textures/entity/arrau_turtle/arrau_turtle_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ArrauEntity animatable) {
        return new ResourceLocation("brazilian_expansion", "animations/reptile/arrau_turtle.animation.json");
    }

    @Override
    public void setCustomAnimations(ArrauEntity entity, long uniqueID, AnimationState<ArrauEntity> customPredicate) {
        // Runs the base step before the bone is touched, so the rotation set below is the final
        // value this method leaves on main.
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        // Depends on the geo file naming a bone main; getBone's result is dereferenced with no
        // null check.
        CoreGeoBone core = this.getAnimationProcessor().getBone("main");
        EntityModelData extraData = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);
        // Degrees to radians: a head pitch of -45 becomes -45 × π/180 ≈ -0.785 about the X axis.
        core.setRotX(extraData.headPitch() * ((float)java.lang.Math.PI / 180F));

    }
}
