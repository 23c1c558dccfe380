package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.ModBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.ModChestBoatEntity;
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

/**
 * Renderer for the samaúma boat and chest boat. Texture and model are picked per
 * ModBoatEntity.Type; the model comes from the layer registered for that wood in
 * ModEventBusClientEvents (ModModelLayers).
 */
@OnlyIn(Dist.CLIENT)
public class ModBoatRenderer extends BoatRenderer {
    /**
     * Built once in the constructor for every Type, so lookups never create models.
     */
    private final Map<ModBoatEntity.Type, Pair<ResourceLocation, ListModel<Boat>>> boatResources;

    public ModBoatRenderer(EntityRendererProvider.Context pContext, boolean pChestBoat) {
        super(pContext, pChestBoat);
        this.f_114477_ = 0.8F;
        // One entry per Type value. A texture file named after its getName() must exist.
        this.boatResources = Stream.of(ModBoatEntity.Type.values())
                .collect(ImmutableMap.toImmutableMap(type -> type, type -> Pair.of(
                        new ResourceLocation("brazilian_expansion", getTextureLocation(type, pChestBoat)),
                        this.createBoatModel(pContext, type, pChestBoat)
                )));
    }

    private ListModel<Boat> createBoatModel(EntityRendererProvider.Context pContext, ModBoatEntity.Type pType, boolean pChestBoat) {
        ModelLayerLocation modellayerlocation = switch (pType) {
            case SAMUAMA -> pChestBoat ? ModModelLayers.SAMUAMA_CHEST_BOAT_LAYER : ModModelLayers.SAMUAMA_BOAT_LAYER;
        };
        ModelPart modelpart = pContext.m_174023_(modellayerlocation);
        return pChestBoat ? new ChestBoatModel(modelpart) : new BoatModel(modelpart);
    }

    private static String getTextureLocation(ModBoatEntity.Type pType, boolean pChestBoat) {
        // A type whose getName() is n maps to textures/entity/boat/n.png, or to the chest_boat
        // folder when pChestBoat is true.
        return pChestBoat ? "textures/entity/chest_boat/" + pType.getName() + ".png" : "textures/entity/boat/" + pType.getName() + ".png";
    }

    /**
     * Both boat classes of this wood are looked up by getModVariant(). Any other boat gets null.
     */
    @Override
    public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
        if (boat instanceof ModBoatEntity modBoat) {
            return this.boatResources.get(modBoat.getModVariant());
        } else if (boat instanceof ModChestBoatEntity modChestBoatEntity) {
            return this.boatResources.get(modChestBoatEntity.getModVariant());
        }
        return null;
    }
}
