// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

/** Redraws the model full-bright with its "_glowmask" texture. */
public class AutoGlowingGeoLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    public AutoGlowingGeoLayer(GeoRenderer<T> renderer) {
        super(renderer);
    }

    /** The glowmask beside the model's texture: "x.png" becomes "x_glowmask.png". */
    protected RenderType getRenderType(T animatable) {
        ResourceLocation texture = getGeoModel().getTextureResource(animatable);
        String path = texture.m_135815_();
        String glowPath = path.endsWith(".png") ? path.substring(0, path.length() - 4) + "_glowmask.png" : path + "_glowmask";
        return RenderType.m_110488_(new ResourceLocation(texture.m_135827_(), glowPath));
    }

    @Override
    public void render(PoseStack poseStack, T animatable, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick,
                       int packedLight, int packedOverlay) {
        RenderType glowType = getRenderType(animatable);
        if (glowType == null)
            return;
        // In this stub the renderer's reRender has an empty body, so the glow pass draws nothing,
        // unlike GeckoLib, where reRender draws the model again with the given render type.
        getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, glowType,
                bufferSource == null ? null : bufferSource.m_6299_(glowType), partialTick,
                15728880, OverlayTexture.f_118083_, 1, 1, 1, 1);
    }
}
