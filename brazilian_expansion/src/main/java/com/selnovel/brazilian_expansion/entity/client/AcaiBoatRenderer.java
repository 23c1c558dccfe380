/*
 * Client-side boat renderer for AcaiBoatEntity and AcaiChestBoatEntity. The constructor builds an
 * immutable map that pairs each AcaiBoatEntity.Type with a brazilian_expansion texture and a
 * model. getModelWithLocation then looks up that pair by the boat's variant. The pChestBoat flag
 * decides both the texture folder and the model shape for the whole instance.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.AcaiBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.AcaiChestBoatEntity;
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
public class AcaiBoatRenderer extends BoatRenderer {
    private final Map<AcaiBoatEntity.Type, Pair<ResourceLocation, ListModel<Boat>>> boatResources;

    public AcaiBoatRenderer(EntityRendererProvider.Context pContext, boolean pChestBoat) {
        super(pContext, pChestBoat);
        // Overwrites the value the parent constructor set.
        this.f_114477_ = 0.8F;
        // Example: a type whose getName() is "x", with pChestBoat true, maps to
        // brazilian_expansion:textures/entity/chest_boat/x.png.
        this.boatResources = Stream.of(AcaiBoatEntity.Type.values())
                .collect(ImmutableMap.toImmutableMap(type -> type, type -> Pair.of(
                        new ResourceLocation("brazilian_expansion", getTextureLocation(type, pChestBoat)),
                        this.createBoatModel(pContext, type, pChestBoat)
                )));
    }

    /**
     * pType is unused, so every variant shares the vanilla oak boat or chest boat layer and only
     * the texture differs between types.
     */
    private ListModel<Boat> createBoatModel(EntityRendererProvider.Context pContext, AcaiBoatEntity.Type pType, boolean pChestBoat) {
        ModelLayerLocation modellayerlocation = pChestBoat ?
                new ModelLayerLocation(new ResourceLocation("minecraft", "chest_boat/oak"), "main") :
                new ModelLayerLocation(new ResourceLocation("minecraft", "boat/oak"), "main");
        ModelPart modelpart = pContext.m_174023_(modellayerlocation);
        return pChestBoat ? new ChestBoatModel(modelpart) : new BoatModel(modelpart);
    }

    private static String getTextureLocation(AcaiBoatEntity.Type pType, boolean pChestBoat) {
        return pChestBoat ? "textures/entity/chest_boat/" + pType.getName() + ".png" : "textures/entity/boat/" + pType.getName() + ".png";
    }

    /**
     * Builds a minecraft-namespace layer name from the type's name; createBoatModel does not use
     * these and always loads the oak layers.
     */
    public static ModelLayerLocation createBoatModelName(AcaiBoatEntity.Type pType) {
        return createLocation("minecraft", "boat/" + pType.getName(), "main");
    }

    public static ModelLayerLocation createChestBoatModelName(AcaiBoatEntity.Type pType) {
        return createLocation("minecraft", "chest_boat/" + pType.getName(), "main");
    }

    private static ModelLayerLocation createLocation(String pPath, String pModel, String main) {
        return new ModelLayerLocation(new ResourceLocation(pPath, pModel), main);
    }

    @Override
    public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
        if (boat instanceof AcaiBoatEntity modBoat) {
            // Both classes read the same map, which was built for this renderer's chest flag.
            return boatResources.get(modBoat.getModVariant());
        } else if (boat instanceof AcaiChestBoatEntity modChestBoatEntity) {
            return boatResources.get(modChestBoatEntity.getModVariant());
        }
        // Any other Boat subclass gets null rather than a model pair.
        return null;
    }
}
