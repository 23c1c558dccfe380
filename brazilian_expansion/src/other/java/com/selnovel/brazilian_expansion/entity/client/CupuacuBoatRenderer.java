/*
 * Renders the mod's boats and chest boats through the vanilla BoatRenderer, with one texture and
 * model pair per CupuacuBoatEntity.Type. The constructor builds that immutable map once, for the
 * chest or plain kind chosen by pChestBoat, and getModelWithLocation looks up a boat's pair by its
 * variant. Every type reuses the vanilla oak boat layer for geometry, so types differ only in
 * texture.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.CupuacuBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.CupuacuChestBoatEntity;
import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

public class CupuacuBoatRenderer extends BoatRenderer {
    private final Map<CupuacuBoatEntity.Type, Pair<ResourceLocation, ListModel<Boat>>> boatResources;

    public CupuacuBoatRenderer(EntityRendererProvider.Context pContext, boolean pChestBoat) {
        super(pContext, pChestBoat);
        this.f_114477_ = 0.8F;
        // Each enum constant becomes one key, so the map has one entry per type; for a type whose
        // getName() is "x" and pChestBoat true, the texture is
        // brazilian_expansion:textures/entity/chest_boat/x.png.
        this.boatResources = Stream.of(CupuacuBoatEntity.Type.values()).collect(ImmutableMap.toImmutableMap((variant) -> variant,
                (type) -> Pair.of(new ResourceLocation("brazilian_expansion", getTextureLocation(type, pChestBoat)),
                        this.createBoatModel(pContext, type, pChestBoat))));
    }

    private ListModel<Boat> createBoatModel(EntityRendererProvider.Context pContext, CupuacuBoatEntity.Type pType, boolean pChestBoat) {
        // The layer depends only on pChestBoat: chest_boat/oak or boat/oak in the minecraft
        // namespace, each with the layer name main.
        ModelLayerLocation modellayerlocation = pChestBoat ?
                new ModelLayerLocation(new ResourceLocation("minecraft", "chest_boat/oak"), "main") :
                new ModelLayerLocation(new ResourceLocation("minecraft", "boat/oak"), "main");
        ModelPart modelpart = pContext.m_174023_(modellayerlocation);
        return (ListModel<Boat>) (pChestBoat ? new ChestBoatModel(modelpart) : new BoatModel(modelpart));
    }

    private static String getTextureLocation(CupuacuBoatEntity.Type pType, boolean pChestBoat) {
        return pChestBoat ? "textures/entity/chest_boat/" + pType.getName() + ".png" :
                "textures/entity/boat/" + pType.getName() + ".png";
    }

    /**
     * Builds a layer name in the minecraft namespace from the type name, boat/<name> or
     * chest_boat/<name> with layer main; the constructor's models use the oak layers instead.
     */
    public static ModelLayerLocation createBoatModelName(CupuacuBoatEntity.Type pType) {
        return createLocation("minecraft", "boat/" + pType.getName(), "main");
    }

    public static ModelLayerLocation createChestBoatModelName(CupuacuBoatEntity.Type pType) {
        return createLocation("minecraft", "chest_boat/" + pType.getName(), "main");
    }

    private static ModelLayerLocation createLocation(String pPath, String pModel, String main) {
        return new ModelLayerLocation(new ResourceLocation(pPath, pModel), main);
    }

    public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
        // A boat of neither mod class gets null instead of a texture and model pair.
        if (boat instanceof CupuacuBoatEntity modBoat) {
            return this.boatResources.get(modBoat.getModVariant());
        } else if (boat instanceof CupuacuChestBoatEntity modChestBoatEntity) {
            return this.boatResources.get(modChestBoatEntity.getModVariant());
        } else
            return null;
    }
}
