/*
 * Renders the mod's boats or chest boats. Each renderer builds a map from every
 * AcaiBoatEntity.Type to a texture location and a model, using getTextureLocation and
 * createBoatModel. getModelWithLocation then looks up the entry by the boat's mod variant. The
 * static createBoatModelName and createChestBoatModelName build per-type layer locations in the
 * minecraft namespace.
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

public class AcaiBoatRenderer extends BoatRenderer {
    /**
     * Filled once in the constructor and immutable after that. It holds only plain-boat or only
     * chest-boat entries for all types, depending on the chestBoat flag.
     */
    private final Map<AcaiBoatEntity.Type, Pair<ResourceLocation, ListModel<Boat>>> boatResources;

    public AcaiBoatRenderer(EntityRendererProvider.Context context, boolean chestBoat) {
        super(context, chestBoat);
        this.f_114477_ = 0.8F; // Shadow radius

        // Keys are the enum constants themselves, so each Type has exactly one entry for the whole
        // life of this renderer.
        this.boatResources = Stream.of(AcaiBoatEntity.Type.values()).collect(ImmutableMap.toImmutableMap((type) -> {
            return type;
        }, (type) -> {
            return Pair.of(new ResourceLocation("brazilian_expansion", getTextureLocation(type, chestBoat)), this.createBoatModel(context, type, chestBoat));
        }));
    }

    private ListModel<Boat> createBoatModel(EntityRendererProvider.Context context, AcaiBoatEntity.Type type, boolean chestBoat) {
        // Every type reuses the vanilla oak boat or oak chest boat layer geometry, so only the
        // texture differs between types.
        ModelLayerLocation modelLayerLocation = chestBoat ? new ModelLayerLocation(new ResourceLocation("minecraft", "chest_boat/oak"), "main") :  new ModelLayerLocation(new ResourceLocation("minecraft", "boat/oak"), "main");
        ModelPart modelPart = context.m_174023_(modelLayerLocation);
        // The cast through Object lets the vanilla model classes be stored as ListModel<Boat>.
        return chestBoat ? (ListModel<Boat>)(Object)new ChestBoatModel(modelPart) : (ListModel<Boat>)(Object)new BoatModel(modelPart);
    }

    private static String getTextureLocation(AcaiBoatEntity.Type type, boolean chestBoat) {
        // For a type whose getName() returns x, the result is textures/entity/boat/x.png, or
        // textures/entity/chest_boat/x.png for chest boats. The constructor resolves it in the
        // brazilian_expansion namespace.
        return chestBoat ? "textures/entity/chest_boat/" + type.getName() + ".png" : "textures/entity/boat/" + type.getName() + ".png";
    }


    public static ModelLayerLocation createBoatModelName(AcaiBoatEntity.Type type) {
        return createLocation("minecraft", "boat/" + type.getName(), "main");
    }

    public static ModelLayerLocation createChestBoatModelName(AcaiBoatEntity.Type type) {
        return createLocation("minecraft", "chest_boat/" + type.getName(), "main");
    }

    private static ModelLayerLocation createLocation(String path, String model, String main) {
        return new ModelLayerLocation(new ResourceLocation(path, model), main);
    }

    public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
        // Any boat that is neither mod class gets null, so callers must handle a missing pair.
        if(boat instanceof AcaiBoatEntity modBoat)
            return this.boatResources.get(modBoat.getModVariant());
        else if (boat instanceof AcaiChestBoatEntity modChestBoatEntity)
            return this.boatResources.get(modChestBoatEntity.getModVariant());
        else
            return null;
    }
}
