// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

/** For an animatable that is its own instance (an Entity): one manager whatever the id. */
public class InstancedAnimatableInstanceCache extends AnimatableInstanceCache {
    protected AnimatableManager<?> manager;

    public InstancedAnimatableInstanceCache(GeoAnimatable animatable) {
        super(animatable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
        if (this.manager == null)
            this.manager = new AnimatableManager<>(this.animatable);
        return (AnimatableManager<T>) this.manager;
    }
}
