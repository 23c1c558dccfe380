/*
 * Holds four constant model layer locations in the brazilian_expansion namespace, one boat layer
 * and one chest boat layer for each of two wood kinds, and every one uses the layer name "main".
 */
package com.selnovel.brazilian_expansion.entity.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    public static final ModelLayerLocation SAMUAMA_BOAT_LAYER = new ModelLayerLocation(
            new ResourceLocation("brazilian_expansion", "boat/samauma"), "main");
    /**
     * Chest boat layers sit under the chest_boat path prefix and plain boat layers under boat, so
     * each pair differs only in that prefix.
     */
    public static final ModelLayerLocation SAMUAMA_CHEST_BOAT_LAYER = new ModelLayerLocation(
            new ResourceLocation("brazilian_expansion", "chest_boat/samauma"), "main");
    public static final ModelLayerLocation CHESTNUT_BOAT_LAYER = new ModelLayerLocation(
            new ResourceLocation("brazilian_expansion", "boat/chestnut"), "main");
    public static final ModelLayerLocation CHESTNUT_CHEST_BOAT_LAYER = new ModelLayerLocation(
            new ResourceLocation("brazilian_expansion", "chest_boat/chestnut"), "main");
}
