/*
 * Renders the mod's boats and chest boats, giving each CupuacuBoatEntity.Type its own texture
 * while drawing every variant with the vanilla oak boat or chest boat geometry. The constructor
 * builds a fixed map from each Type to a pair of texture location and model. getModelWithLocation
 * answers per-boat lookups from that map by reading the boat's getModVariant(). The pChestBoat
 * flag given at construction decides, for the whole instance, whether chest or plain paths and
 * models are used, so one renderer serves only one of the two kinds.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CupuacuBoatRenderer extends BoatRenderer {
    /**
     * Filled once in the constructor and never changed; it is keyed by every Type constant, so a
     * lookup with any Type finds an entry.
     */
    private final Map<CupuacuBoatEntity.Type, Pair<ResourceLocation, ListModel<Boat>>> boatResources;

    public CupuacuBoatRenderer(EntityRendererProvider.Context pContext, boolean pChestBoat) {
        super(pContext, pChestBoat);
        this.f_114477_ = 0.8F;
        // Each Type constant maps to its texture in the brazilian_expansion namespace and a newly
        // built model; toImmutableMap throws on a repeated key, which values() never produces.
        this.boatResources = Stream.of(CupuacuBoatEntity.Type.values()).collect(ImmutableMap.toImmutableMap(type ->
                type, type -> Pair.of(new ResourceLocation("brazilian_expansion", getTextureLocation(type, pChestBoat)), this.createBoatModel(pContext, type, pChestBoat))));
    }

    // Reuses the vanilla oak boat model layers for every variant.
    private ListModel<Boat> createBoatModel(EntityRendererProvider.Context pContext, CupuacuBoatEntity.Type pType, boolean pChestBoat) {
        ModelLayerLocation modellayerlocation = pChestBoat
                ? new ModelLayerLocation(new ResourceLocation("minecraft", "chest_boat/oak"), "main")
                : new ModelLayerLocation(new ResourceLocation("minecraft", "boat/oak"), "main");
        // The part is baked through the context from the oak layer chosen above, so pType has no
        // effect on the geometry.
        ModelPart ModPart = pContext.m_174023_(modellayerlocation);
        // The cast lets the plain and chest models share the single value type of the map.
        return (ListModel<Boat>) (pChestBoat ? new ChestBoatModel(ModPart) : new BoatModel(ModPart));
    }

    /**
     * Builds a path in the mod namespace from the variant name: a Type whose getName() is N, with
     * pChestBoat true, gives textures/entity/chest_boat/N.png.
     */
    private static String getTextureLocation(CupuacuBoatEntity.Type pType, boolean pChestBoat) {
        return pChestBoat ? "textures/entity/chest_boat/" + pType.getName() + ".png" : "textures/entity/boat/" + pType.getName() + ".png";
    }

    /**
     * Places the layer name in the minecraft namespace rather than brazilian_expansion: a Type
     * named N gives minecraft:boat/N with layer main.
     */
    public static ModelLayerLocation createBoatModelName(CupuacuBoatEntity.Type pType) {
        return createLocation("minecraft", "boat/" + pType.getName(), "main");
    }

    /**
     * Same pattern under chest_boat/, so a Type named N gives minecraft:chest_boat/N with layer
     * main.
     */
    public static ModelLayerLocation createChestBoatModelName(CupuacuBoatEntity.Type pType) {
        return createLocation("minecraft", "chest_boat/" + pType.getName(), "main");
    }

    private static ModelLayerLocation createLocation(String pPath, String pModel, String main) {
        return new ModelLayerLocation(new ResourceLocation(pPath, pModel), main);
    }

    /**
     * Plain and chest mod boats both resolve through the one map, so the answer always carries the
     * kind fixed by pChestBoat, whichever boat class is passed.
     */
    public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
        if (boat instanceof CupuacuBoatEntity modBoat) {
            return this.boatResources.get(modBoat.getModVariant());
        } else {
            if (boat instanceof CupuacuChestBoatEntity modChestBoatEntity) {
                return this.boatResources.get(modChestBoatEntity.getModVariant());
            }
        }
        // Any Boat that is neither mod boat class gets null here, not a fallback pair.
        return null;
    }
}
