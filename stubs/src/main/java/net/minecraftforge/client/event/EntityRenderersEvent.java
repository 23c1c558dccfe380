// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.Event;

/** Client events (MOD bus) for entity models and renderers. */
public class EntityRenderersEvent extends Event {
    /** Model layers and the suppliers of their definitions. */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        /**
         * Layer definitions stay in this event and are read back through getLayerDefinitions.
         * Forge passes each one to its client hooks and has no such getter.
         */
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();

        public RegisterLayerDefinitions() {
        }

        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            layers.put(layerLocation, supplier);
        }

        public Map<ModelLayerLocation, Supplier<LayerDefinition>> getLayerDefinitions() {
            return Collections.unmodifiableMap(layers);
        }
    }

    /** Renderer factories for entity types and block entity types. */
    public static class RegisterRenderers extends EntityRenderersEvent {
        /**
         * Renderer factories stay in these maps. Forge instead passes each one to the game's
         * renderer registries and offers no getters.
         */
        private final Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new LinkedHashMap<>();
        private final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers = new LinkedHashMap<>();

        public RegisterRenderers() {
        }

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
            entityRenderers.put(entityType, provider);
        }

        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
            blockEntityRenderers.put(type, provider);
        }

        public Map<EntityType<?>, EntityRendererProvider<?>> getEntityRenderers() {
            return Collections.unmodifiableMap(entityRenderers);
        }

        public Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> getBlockEntityRenderers() {
            return Collections.unmodifiableMap(blockEntityRenderers);
        }
    }
}
