// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Entity renderer over a GeoModel. A render call runs the entity's animation pass (its
 * controllers' handlers, then the model's setCustomAnimations), picks the texture and render
 * type, and runs the layers; the drawing itself does nothing.
 */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return this.model;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        this.renderLayers.add(renderLayer);
        return this;
    }

    /** getTextureLocation: the model's texture for this entity. */
    @Override
    public ResourceLocation m_5478_(T animatable) {
        return this.model.getTextureResource(animatable);
    }

    /** How far (degrees) a dying entity tips over. */
    protected float getDeathMaxRotation(T animatable) {
        return 90f;
    }

    /** render */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        float limbSwing = 0;
        float limbSwingAmount = 0;
        if (entity instanceof LivingEntity living) {
            // the walk animation the entity's own tick keeps (speed and position)
            limbSwingAmount = Math.min(living.f_267362_.m_267731_(), 1f);
            limbSwing = living.f_267362_.m_267756_();
        }
        boolean isMoving = !(limbSwingAmount > -0.15f && limbSwingAmount < 0.15f);
        AnimationState<T> animationState = new AnimationState<>(entity, limbSwing, limbSwingAmount, partialTick, isMoving);
        animationState.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(entity.m_146909_()));
        this.model.handleAnimations(entity, entity.m_19879_(), animationState);

        BakedGeoModel bakedModel = this.model.getBakedModel(this.model.getModelResource(entity));
        RenderType renderType = getRenderType(entity, m_5478_(entity), bufferSource, partialTick);
        VertexConsumer buffer = bufferSource == null || renderType == null ? null : bufferSource.m_6299_(renderType);
        for (GeoRenderLayer<T> layer : this.renderLayers)
            layer.render(poseStack, entity, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight, OverlayTexture.f_118083_);
    }
}
