// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.model;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;

/** Names an animatable's model, texture and animation files, and runs its animation pass. */
public abstract class GeoModel<T extends GeoAnimatable> {
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();
    private BakedGeoModel currentModel;

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /**
     * The baked model for a .geo.json location, from GeckoLibCache (an empty model when none was
     * put there); it becomes the model whose bones the processor finds.
     */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        BakedGeoModel model = GeckoLibCache.getBakedModels().computeIfAbsent(location, l -> new BakedGeoModel(List.of()));
        if (model != this.currentModel) {
            this.currentModel = model;
            this.processor.setActiveModel(model);
        }
        return model;
    }

    public AnimationProcessor<T> getAnimationProcessor() {
        return this.processor;
    }

    public Optional<GeoBone> getBone(String name) {
        return this.currentModel == null ? Optional.empty() : this.currentModel.getBone(name);
    }

    /** Runs after the controllers each pass; models override it to move bones by hand. */
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }

    /**
     * One animation pass for an instance: bakes the model, runs each controller of the instance's
     * manager (so the mod's handlers pick their animations), then setCustomAnimations.
     */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        getBakedModel(getModelResource(animatable));
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        for (AnimationController<T> controller : manager.getAnimationControllers().values())
            controller.process(animationState);
        setCustomAnimations(animatable, instanceId, animationState);
    }
}
