// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.renderer.entity;

import com.mojang.datafixers.util.Pair;
import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

/**
 * Boat renderer: the texture and model of a boat come from getModelWithLocation. The base class
 * knows only the vanilla oak boat (or chest boat).
 */
public class BoatRenderer extends EntityRenderer<Boat> {
    private final Pair<ResourceLocation, ListModel<Boat>> oak;

    public BoatRenderer(EntityRendererProvider.Context context, boolean chestBoat) {
        super(context);
        this.f_114477_ = 0.8F;
        String kind = chestBoat ? "chest_boat" : "boat";
        ModelLayerLocation layer = new ModelLayerLocation(new ResourceLocation("minecraft", kind + "/oak"), "main");
        ListModel<Boat> model = chestBoat ? new ChestBoatModel(context.m_174023_(layer)) : new BoatModel(context.m_174023_(layer));
        this.oak = Pair.of(new ResourceLocation("minecraft", "textures/entity/" + kind + "/oak.png"), model);
    }

    /** getTextureLocation: the texture half of getModelWithLocation. */
    @Override
    public ResourceLocation m_5478_(Boat boat) {
        Pair<ResourceLocation, ListModel<Boat>> pair = getModelWithLocation(boat);
        return pair == null ? null : pair.getFirst();
    }

    /** The texture and model used for this boat. */
    public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
        return oak;
    }
}
