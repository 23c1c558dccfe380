// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.util;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.InstancedAnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;

public final class GeckoLibUtil {
    /** An entity is its own single instance; anything else (an item) keeps one manager per id. */
    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        if (animatable instanceof Entity)
            return new InstancedAnimatableInstanceCache(animatable);
        return new SingletonAnimatableInstanceCache(animatable);
    }
}
